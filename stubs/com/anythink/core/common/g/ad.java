// Stand-in for AnyThink's R8-renamed com.anythink.core.common.g.ad (SDK internal): a bid offer.
package com.anythink.core.common.g;

public class ad {
    public boolean bidding;
    public double sortPrice;

    public boolean r() {
        return bidding;
    }

    public double getSortPrice() {
        return sortPrice;
    }
}
