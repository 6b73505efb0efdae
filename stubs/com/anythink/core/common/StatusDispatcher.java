// Stand-in for AnyThink's ad status dispatcher (SDK internal, app-renamed): events kept in events.
package com.anythink.core.common;

import android.content.Context;

import com.anythink.core.common.entity.PoolConfig;

import java.util.ArrayList;
import java.util.List;

public class StatusDispatcher {
    private static final StatusDispatcher instance = new StatusDispatcher();
    public final List<String> events = new ArrayList<>();

    public static StatusDispatcher getInstance(Context context) {
        return instance;
    }

    public void dispatch(String cacheKey) {
        events.add(cacheKey);
    }

    public void notifyStatus(String placementId, String cacheKey, PoolConfig.BidHolder received, PoolConfig.BidHolder onHand) {
        events.add(placementId + " " + (received != null ? received.bid.getId() : null) + " " + (onHand != null ? onHand.bid.getId() : null));
    }
}
