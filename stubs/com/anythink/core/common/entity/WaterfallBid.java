// Stand-in for AnyThink's waterfall entry (SDK internal, app-renamed): one ad source's bid and its load state.
package com.anythink.core.common.entity;

public class WaterfallBid {
    public String id;
    public String key;
    public double bidPrice;
    public boolean bidding;
    public boolean forced;
    public boolean defaultPrice;
    public BaseAd baseAd;
    public BaseAd resultAd;
    public int loadOrder;
    public int errorCode;
    public int priceStrategy;
    public double strategyPrice;
    public double strategySecondPrice;
    public int showState;
    public int rank;
    public int place;
    public int noticeState;
    public int loadType;
    public int loadSource;
    public int bidType;

    public WaterfallBid(String id, double bidPrice) {
        this.id = id;
        this.key = id;
        this.bidPrice = bidPrice;
    }

    public boolean isBidding() { return bidding; }
    public BaseAd getBaseAd() { return baseAd; }
    public BaseAd getResultAd() { return resultAd; }
    public int getLoadOrder() { return loadOrder; }
    public int getErrorCode() { return errorCode; }
    public double getBidPrice() { return bidPrice; }
    public boolean isForced() { return forced; }
    public boolean hasDefaultPrice() { return defaultPrice; }
    public double getStrategyPrice() { return strategyPrice; }
    public double getStrategySecondPrice() { return strategySecondPrice; }
    public int getPriceStrategy() { return priceStrategy; }
    public int getShowState() { return showState; }
    public int getRank() { return rank; }
    public int getPlace() { return place; }
    public int getNoticeState() { return noticeState; }
    public int getLoadType() { return loadType; }
    public int getLoadSource() { return loadSource; }
    public String getKey() { return key; }
    public int getBidType() { return bidType; }
    public String getId() { return id; }

    @Override
    public String toString() {
        return id + "@" + bidPrice;
    }
}
