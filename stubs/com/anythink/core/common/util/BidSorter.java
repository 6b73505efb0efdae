// Stand-in for AnyThink's bid comparator (SDK internal, app-renamed): higher price first, nulls last.
package com.anythink.core.common.util;

import com.anythink.core.common.entity.WaterfallBid;

public class BidSorter {
    public static int compare(WaterfallBid first, WaterfallBid second) {
        if (first == second) return 0;
        if (first == null) return 1;
        if (second == null) return -1;
        return Double.compare(BidPrices.getPrice(second), BidPrices.getPrice(first));
    }
}
