// Stand-in for AnyThink's com.anythink.interstitial.api.ATInterstitialAutoAd: keeps a blank interstitial loaded for each
// placement (a load fails when a test marks the placement), "shows" it through the listener, then loads the next one.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ATInterstitialAutoAd {
    private static final Map<String, ATInterstitialAutoLoadListener> listeners = new HashMap<>();
    private static final Set<String> ready = new HashSet<>();

    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        for (String placementId : placementIds) {
            listeners.put(placementId, listener);
            load(placementId);
        }
    }

    /**
     * This stub opens no ad and only calls onInterstitialAdShow, unlike AnyThink, which shows a
     * full-screen interstitial.
     */
    public static void show(Activity activity, String placementId, ATInterstitialAutoEventListener listener) {
        if (ready.remove(placementId)) {
            listener.onInterstitialAdShow(new ATAdInfo());
            load(placementId);
        }
    }

    private static void load(String placementId) {
        ATSDK.post(() -> {
            AdError error = ATSDK.loadError(placementId);
            ATInterstitialAutoLoadListener listener = listeners.get(placementId);
            if (error == null) {
                ready.add(placementId);
                listener.onInterstitialAutoLoaded(placementId);
            } else {
                listener.onInterstitialAutoLoadFail(placementId, error);
            }
        });
    }
}
