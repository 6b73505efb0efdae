/*
 * Waits for an auto-loaded rewarded video and shows it once, provided the watched lifecycle is at
 * least STARTED. The ad is shown on the activity resolved from a second lifecycle owner. The show
 * is wired to a RewardEventListener holding the same callback, so the callback gets TRUE on a
 * reward, and FALSE from here when loading fails.
 */
package com.garvevia.base.ad;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener;
import com.garvevia.base.di.AppComponent;
import com.garvevia.base.util.LifecycleContextResolver;
import com.evrorex.wosjwd.module.base.BooleanCallback;

public final class RewardVideoAutoLoader implements ATRewardVideoAutoLoadListener {
    /**
     * The state of this owner decides whether a loaded ad may be shown, while showOwner supplies
     * the activity the ad is shown on.
     */
    public final LifecycleOwner lifecycleOwner;
    public final LifecycleOwner showOwner;
    public final AppComponent component;
    public final BooleanCallback callback;
    // Only the first auto-loaded ad is shown
    public boolean canShow;

    public RewardVideoAutoLoader(LifecycleOwner lifecycleOwner, LifecycleOwner showOwner, final AppComponent component, final BooleanCallback callback) {
        this.lifecycleOwner = lifecycleOwner;
        this.showOwner = showOwner;
        this.component = component;
        this.callback = callback;
        canShow = true;
    }
    @Override
    public final void onRewardVideoAutoLoaded(final String placementId) {
        // If the owner is below STARTED when an ad loads, nothing is shown and canShow stays true,
        // so a later auto-load event can still show one.
        if (canShow && lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            ATRewardVideoAutoAd.show(LifecycleContextResolver.getActivity(showOwner), placementId, new RewardEventListener(component, callback));
            // Cleared after the show, so further auto-load callbacks do not show a second ad.
            canShow = false;
        }
    }
    @Override
    public final void onRewardVideoAutoLoadFail(final String placementId, final AdError adError) {
        // This is not gated by canShow, so a load failure reports FALSE even after an ad has
        // already been shown.
        callback.invoke(Boolean.FALSE);
    }
}
