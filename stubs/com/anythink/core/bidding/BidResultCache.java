// Stand-in for AnyThink's bidding result cache (SDK internal, app-renamed).
package com.anythink.core.bidding;

import com.anythink.core.common.entity.BaseAd;

import java.util.HashMap;
import java.util.Map;

public class BidResultCache {
    private static final BidResultCache instance = new BidResultCache();
    public final Map<String, BaseAd> ads = new HashMap<>();

    public static BidResultCache getInstance() {
        return instance;
    }

    public void put(String placementId, BaseAd ad) {
        ads.put(placementId, ad);
    }
}
