// Stand-in for AnyThink's requesting-ad info (SDK internal, app-renamed): built from a session's bound bid.
package com.anythink.core.common.info;

import com.anythink.core.common.entity.AdSession;

public class RequestingAdInfo {
    public final AdSession session;
    public final int type;

    private RequestingAdInfo(AdSession session, int type) {
        this.session = session;
        this.type = type;
    }

    public static RequestingAdInfo create(AdSession session, Object extra, int type) {
        return session.bid == null ? null : new RequestingAdInfo(session, type);
    }

    public static RequestingAdInfo createFallback(AdSession session, Object extra) {
        return session.bid == null ? null : new RequestingAdInfo(session, 3);
    }

    public double getEcpm() {
        return session.bid.getBidPrice();
    }
}
