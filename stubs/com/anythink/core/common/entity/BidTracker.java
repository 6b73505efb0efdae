// Stand-in for AnyThink's best/second bid tracker (SDK internal, app-renamed).
package com.anythink.core.common.entity;

public class BidTracker {
    private WaterfallBid best;
    private WaterfallBid second;

    public WaterfallBid getBest() {
        return best;
    }

    public void setBest(WaterfallBid best) {
        this.best = best;
    }

    public WaterfallBid getSecond() {
        return second;
    }

    public void setSecond(WaterfallBid second) {
        this.second = second;
    }
}
