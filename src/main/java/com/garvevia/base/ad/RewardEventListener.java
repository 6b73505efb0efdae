/*
 * Relays rewarded-video playback events from the ad SDK to the app-wide rewarded-video listener,
 * which it reaches through the app component, and reports a granted reward to the caller. On a
 * reward the callback receives TRUE. Play-click and play-start events are forwarded with their ad
 * info, while close, play-end and play-failed only look up the shared listener.
 */
package com.garvevia.base.ad;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener;
import com.garvevia.base.di.AppComponent;
import com.evrorex.wosjwd.module.base.BooleanCallback;

import injection.AppEntryPoint;

public final class RewardEventListener extends ATRewardVideoAutoEventListener {
    /**
     * The component is cast to AppEntryPoint on every event to reach the shared event listeners,
     * so whatever is passed in must implement that interface.
     */
    public final AppComponent component;
    public final BooleanCallback callback;

    public RewardEventListener(final AppComponent component, final BooleanCallback callback) {
        this.component = component;
        this.callback = callback;
    }

    @Override
    public final void onReward(final ATAdInfo atAdInfo) {
        ((AppEntryPoint) component).getEventListeners().rewardVideoListener.getClass();
        // Only the reward event invokes the callback here, and always with TRUE. Close and play
        // failure do not report anything to it, so this listener never reports FALSE.
        callback.invoke(Boolean.TRUE);
    }

    @Override
    public final void onRewardedVideoAdClosed(final ATAdInfo atAdInfo) {
        ((AppEntryPoint) component).getEventListeners().rewardVideoListener.getClass();
    }

    @Override
    public final void onRewardedVideoAdPlayClicked(final ATAdInfo atAdInfo) {
        ((AppEntryPoint) component).getEventListeners().rewardVideoListener.onRewardedVideoAdPlayClicked(atAdInfo);
    }

    @Override
    public final void onRewardedVideoAdPlayEnd(final ATAdInfo atAdInfo) {
        ((AppEntryPoint) component).getEventListeners().rewardVideoListener.getClass();
    }

    @Override
    public final void onRewardedVideoAdPlayFailed(final AdError adError, final ATAdInfo atAdInfo) {
        ((AppEntryPoint) component).getEventListeners().rewardVideoListener.getClass();
    }

    @Override
    public final void onRewardedVideoAdPlayStart(final ATAdInfo atAdInfo) {
        ((AppEntryPoint) component).getEventListeners().rewardVideoListener.onRewardedVideoAdPlayStart(atAdInfo);
    }
}
