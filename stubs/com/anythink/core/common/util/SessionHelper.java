// Stand-in for AnyThink's session helper (SDK internal, app-renamed): binds a bid to a session, marks fallbacks.
package com.anythink.core.common.util;

import com.anythink.core.common.entity.AdSession;
import com.anythink.core.common.entity.WaterfallBid;

public class SessionHelper {
    public static void bindBid(AdSession session, WaterfallBid bid, int index, boolean cached) {
        session.bid = bid;
    }

    public static void markFallback(AdSession session) {
        session.fallback = true;
    }
}
