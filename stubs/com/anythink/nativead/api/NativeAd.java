// Stand-in for AnyThink's com.anythink.nativead.api.NativeAd: a blank express ad; drawn as an empty view whose click is
// the close button, it reports its impression once prepared.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

public class NativeAd {
    private final Context context;
    private final ATAdInfo info = new ATAdInfo();
    private ATNativeDislikeListener dislikeListener;
    private ATNativeEventListener eventListener;
    private ATNativeAdView adView;

    NativeAd(Context context) {
        this.context = context;
    }

    /**
     * Always true in this stub; in AnyThink the answer depends on the ad that was loaded.
     */
    public boolean isNativeExpress() {
        return true;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        View blank = new View(context);
        blank.setOnClickListener(v -> dislikeListener.onAdCloseButtonClick(view, info));
        view.addView(blank);
    }

    /**
     * This stub reports the impression at once, unlike AnyThink, which waits until the ad is
     * actually on screen.
     */
    public void prepare(ATNativeAdView view, ATNativePrepareExInfo prepareInfo) {
        adView = view;
        ATSDK.post(() -> {
            if (eventListener != null) {
                eventListener.onAdImpressed(view, info);
            }
        });
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        eventListener = listener;
    }

    public void destory() {
        eventListener = null;
        if (adView != null) {
            adView.removeAllViews();
        }
    }
}
