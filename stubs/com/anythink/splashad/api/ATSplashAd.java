// Stand-in for AnyThink's com.anythink.splashad.api.ATSplashAd: loads a blank splash ad (or fails when a test marks the
// placement), shows it as a blank view in the container, then closes it.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATSplashAd {
    private final String placementId;
    private final ATSplashAdListener listener;
    private boolean ready;

    /**
     * fetchAdTimeout is ignored, so loads never time out; AnyThink ends a slow load after that
     * many milliseconds.
     */
    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public boolean isAdReady() {
        return ready;
    }

    public void loadAd() {
        ATSDK.post(() -> {
            AdError error = ATSDK.loadError(placementId);
            ready = error == null;
            if (ready) {
                listener.onAdLoaded(false);
            } else {
                listener.onNoAdError(error);
            }
        });
    }

    public void show(Activity activity, ViewGroup container) {
        if (!ready) {
            return;
        }
        ready = false;
        View blank = new View(activity);
        container.addView(blank, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ATAdInfo info = new ATAdInfo();
        listener.onAdShow(info);
        ATSDK.post(() -> {
            container.removeView(blank);
            listener.onAdDismiss(info, new ATSplashAdExtraInfo());
        });
    }
}
