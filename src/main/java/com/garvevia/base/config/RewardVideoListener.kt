/*
 * Forwards the start of each rewarded video playback to the tracker, which uploads revenue and
 * then records the show; every other callback is left empty.
 */
package com.garvevia.base.config

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener

class RewardVideoListener(
    private val tracker: AdRevenueTracker
) : ATRewardVideoAutoEventListener() {
    /**
     * Runs at play start, so an ad is counted even if it later fails or is closed.
     */
    override fun onRewardedVideoAdPlayStart(ad: ATAdInfo) {
        tracker.reportRevenue(ad)
        tracker.recordAdShow(tracker.context, ad)
    }

    override fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo?) {

    }

    override fun onRewardedVideoAdPlayFailed(error: AdError?, adInfo: ATAdInfo?) {

    }

    override fun onRewardedVideoAdClosed(adInfo: ATAdInfo?) {

    }

    override fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo) {
    }

    override fun onReward(adInfo: ATAdInfo?) {

    }


}
