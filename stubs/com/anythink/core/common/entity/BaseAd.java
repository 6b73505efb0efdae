// Stand-in for AnyThink's loaded ad (SDK internal, app-renamed): price, validity, error, attached tracker.
package com.anythink.core.common.entity;

public class BaseAd {
    public double originPrice;
    public double sortPrice;
    public boolean valid = true;
    public String errorMsg;
    public BidTracker tracker;

    public double getSortPrice() {
        return sortPrice;
    }

    public boolean isValid() {
        return valid;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void attachTracker(BidTracker tracker) {
        this.tracker = tracker;
    }
}
