// Stand-in for AnyThink's bid notice (SDK internal, app-renamed): type, bid, session, prices.
package com.anythink.core.common.entity;

public class BidNotice {
    public final int type;
    public final WaterfallBid bid;
    public final AdSession session;
    public double sortPrice;
    public double price;
    public double secondPrice;

    public BidNotice(int type, WaterfallBid bid, AdSession session) {
        this(type, bid, session, 0);
    }

    public BidNotice(int type, WaterfallBid bid, AdSession session, double sortPrice) {
        this.type = type;
        this.bid = bid;
        this.session = session;
        this.sortPrice = sortPrice;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSecondPrice(double secondPrice) {
        this.secondPrice = secondPrice;
    }
}
