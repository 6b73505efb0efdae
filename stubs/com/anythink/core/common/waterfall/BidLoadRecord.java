// Stand-in for AnyThink's per-bid load record (SDK internal, app-renamed).
package com.anythink.core.common.waterfall;

import com.anythink.core.common.entity.WaterfallBid;

public class BidLoadRecord {
    public boolean finished;
    public WaterfallBid bid;

    public BidLoadRecord(WaterfallBid bid, boolean finished) {
        this.bid = bid;
        this.finished = finished;
    }
}
