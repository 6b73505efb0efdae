// Stand-in for AnyThink's request session (SDK internal, app-renamed): copy() for a child request; the bid bound to it.
package com.anythink.core.common.entity;

public class AdSession {
    public WaterfallBid bid;
    public boolean fallback;

    public AdSession copy() {
        AdSession copy = new AdSession();
        copy.bid = bid;
        copy.fallback = fallback;
        return copy;
    }
}
