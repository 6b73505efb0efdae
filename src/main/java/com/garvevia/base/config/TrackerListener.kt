/*
 * Feeds interstitial and native ad shows into AdRevenueTracker. One listener object serves both ad
 * types through the two ad SDK interfaces.
 */
package com.garvevia.base.config

import com.anythink.core.api.ATAdInfo
import com.anythink.interstitial.api.ATInterstitialAutoEventListener
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeEventListener

/**
 * 插屏与信息流广告展示时，上报收益并累计展示次数与 LTV
 */
class TrackerListener(
    private val tracker: AdRevenueTracker
) : ATInterstitialAutoEventListener(), ATNativeEventListener {
    override fun onInterstitialAdShow(adInfo: ATAdInfo) {
        // Revenue is reported before recordAdShow runs, and both calls use the tracker's own
        // context.
        tracker.reportRevenue(adInfo)
        tracker.recordAdShow(tracker.context, adInfo)
    }

    override fun onAdImpressed(view: ATNativeAdView?, adInfo: ATAdInfo) {
        tracker.reportRevenue(adInfo)
        tracker.recordAdShow(tracker.context, adInfo)
    }
}
