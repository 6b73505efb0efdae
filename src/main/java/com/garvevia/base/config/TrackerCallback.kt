/*
 * Passes each shown, non-null splash ad to the tracker, reporting revenue first and then recording
 * the show.
 */
package com.garvevia.base.config

import com.anythink.core.api.ATAdInfo

/**
 * 开屏广告的展示与点击事件
 */
class TrackerCallback(
    private val tracker: AdRevenueTracker
) {
    fun onAdShow(ad: ATAdInfo?) {
        ad ?: return
        tracker.reportRevenue(ad)
        tracker.recordAdShow(tracker.context, ad)
    }

    fun onAdClick(ad: ATAdInfo?) {
    }
}
