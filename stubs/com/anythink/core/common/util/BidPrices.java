// Stand-in for AnyThink's price helper (SDK internal, app-renamed): a bid's price (0 for none), sorted insert.
package com.anythink.core.common.util;

import com.anythink.core.common.entity.WaterfallBid;

import java.util.List;

public class BidPrices {
    public static double getPrice(WaterfallBid bid) {
        return bid == null ? 0 : bid.getBidPrice();
    }

    public static void insertSorted(List<WaterfallBid> list, WaterfallBid bid) {
        int position = 0;
        while (position < list.size() && BidSorter.compare(list.get(position), bid) <= 0) {
            position++;
        }
        list.add(position, bid);
    }
}
