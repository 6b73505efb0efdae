// Stand-in for AnyThink's R8-renamed com.anythink.core.common.g.bv (SDK internal): an ad source (unit group).
// n firm id, bm sub type, Y its bid offer, X/aI whether and what it paid.
package com.anythink.core.common.g;

public class bv {
    public int firmId;
    public int subType;
    public ad offer;
    public boolean hasPrice;
    public double price;

    public int n() {
        return firmId;
    }

    public int bm() {
        return subType;
    }

    public ad Y() {
        return offer;
    }

    public boolean X() {
        return hasPrice;
    }

    public double aI() {
        return price;
    }
}
