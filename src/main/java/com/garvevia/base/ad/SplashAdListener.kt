/*
 * Splash ad listener that drives BaseSplashActivity. A load schedules the ad to show in
 * splashContainer once the activity is resumed, while timeout, no fill and dismissal each finish
 * the activity. Show and click events are forwarded to the adEventListener obtained from the entry
 * point.
 */
package com.garvevia.base.ad

import androidx.lifecycle.lifecycleScope
import injection.AppEntryPoint
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.garvevia.base.base.BaseSplashActivity
import com.garvevia.base.di.AppComponent
import java.util.concurrent.atomic.AtomicReference

class SplashAdListener(
    point: AppComponent,
    private val activity: BaseSplashActivity,
    private val splashAd: AtomicReference<ATSplashAd?>
) : ATSplashAdListener {
    /**
     * Construction throws ClassCastException if the component is not an AppEntryPoint.
     */
    private val point = point as AppEntryPoint
    override fun onAdLoaded(isTimeout: Boolean) {
        val eventListeners = point.getEventListeners()
        val adEventListener = eventListeners.adEventListener
        activity.lifecycleScope.launchWhenResumed {
            // The AtomicReference is read when the coroutine runs. If it is still null at that
            // point nothing is shown, and this listener does not finish the activity.
            splashAd.get()?.show(activity, activity.splashContainer)
        }
    }

    override fun onAdLoadTimeout() {
        val eventListeners = point.getEventListeners()
        val adEventListener = eventListeners.adEventListener
        activity.finish()
    }

    override fun onNoAdError(adError: AdError?) {
        val eventListeners = point.getEventListeners()
        val adEventListener = eventListeners.adEventListener
        activity.finish()
    }

    override fun onAdShow(entity: ATAdInfo?) {
        val eventListeners = point.getEventListeners()
        val adEventListener = eventListeners.adEventListener
        adEventListener.onAdShow(entity)
    }

    override fun onAdClick(entity: ATAdInfo?) {
        val eventListeners = point.getEventListeners()
        val adEventListener = eventListeners.adEventListener
        adEventListener.onAdClick(entity)
    }

    override fun onAdDismiss(entity: ATAdInfo?, entity2: ATSplashAdExtraInfo?) {
        val eventListeners = point.getEventListeners()
        val adEventListener = eventListeners.adEventListener
        activity.finish()
    }
}
