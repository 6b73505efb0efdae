// Stand-in for AnyThink's waterfall config (SDK internal, app-renamed); BidHolder pairs a bid with its ad.
package com.anythink.core.common.entity;

public class PoolConfig {
    public static class BidHolder {
        public final WaterfallBid bid;
        public final BaseAd ad;

        public BidHolder(WaterfallBid bid, BaseAd ad) {
            this.bid = bid;
            this.ad = ad;
        }
    }
}
