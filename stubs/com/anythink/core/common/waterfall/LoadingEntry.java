// Stand-in for AnyThink's loading entry (SDK internal, app-renamed): a bid and its place.
package com.anythink.core.common.waterfall;

import com.anythink.core.common.entity.WaterfallBid;

public class LoadingEntry {
    public final WaterfallBid bid;
    public final int place;

    public LoadingEntry(WaterfallBid bid, int place) {
        this.bid = bid;
        this.place = place;
    }
}
