// Stand-in for AnyThink's com.anythink.rewardvideo.api.ATRewardVideoAutoAd: keeps a blank reward video loaded for each
// placement (a load fails when a test marks the placement), "plays" it to the end with its reward, then loads the next.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ATRewardVideoAutoAd {
    private static final Map<String, ATRewardVideoAutoLoadListener> listeners = new HashMap<>();
    private static final Set<String> ready = new HashSet<>();

    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
        for (String placementId : placementIds) {
            listeners.put(placementId, listener);
            load(placementId);
        }
    }

    /**
     * This stub plays nothing and fires all four callbacks at once inside show, unlike AnyThink,
     * which opens the video and reports these events as it plays.
     */
    public static void show(Activity activity, String placementId, ATRewardVideoAutoEventListener listener) {
        if (ready.remove(placementId)) {
            ATAdInfo info = new ATAdInfo();
            listener.onRewardedVideoAdPlayStart(info);
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onReward(info);
            listener.onRewardedVideoAdClosed(info);
            load(placementId);
        }
    }

    private static void load(String placementId) {
        ATSDK.post(() -> {
            AdError error = ATSDK.loadError(placementId);
            ATRewardVideoAutoLoadListener listener = listeners.get(placementId);
            if (error == null) {
                ready.add(placementId);
                listener.onRewardVideoAutoLoaded(placementId);
            } else {
                listener.onRewardVideoAutoLoadFail(placementId, error);
            }
        });
    }
}
