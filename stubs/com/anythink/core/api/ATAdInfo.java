// Stand-in for AnyThink's com.anythink.core.api.ATAdInfo: the revenue figures of the blank ad the stand-ins show.
package com.anythink.core.api;

public class ATAdInfo {
    /** eCPM of every blank ad (per thousand impressions). */
    private final double ecpm = 10;

    public double getEcpm() {
        return ecpm;
    }

    /** Revenue of this one impression. */
    public Double getPublisherRevenue() {
        return ecpm / 1000;
    }
}
