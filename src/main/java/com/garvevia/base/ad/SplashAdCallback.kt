/*
 * Handles the events of one splash ad request made for position index in the activity's placement
 * list. A timed-out load, a no-fill error or a dismiss asks the manager to try index + 1, and that
 * call ends the splash once no placement is left. A normal load shows the ad that the manager put
 * in adRef, and show and click events go to the shared ad event listener.
 */
package com.garvevia.base.ad

import androidx.lifecycle.lifecycleScope
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.garvevia.base.base.BaseSplashActivity
import com.garvevia.base.di.AppComponent
import injection.AppEntryPoint
import java.util.concurrent.atomic.AtomicReference

class SplashAdCallback(
    val component: AppComponent,
    val loader: SplashAdManager,
    val activity: BaseSplashActivity,
    val index: Int,
    val adRef: AtomicReference<ATSplashAd?>,
) : ATSplashAdListener {
    override fun onAdLoaded(isTimeout: Boolean) {
        (component as AppEntryPoint).getEventListeners().adEventListener.run {
            if (isTimeout) {
                loader.loadSplashAd(activity, index + 1)
            } else {
                // launchWhenResumed holds the show until the activity is resumed, so an ad that
                // loads while the screen is in the background waits for it to return.
                activity.lifecycleScope.launchWhenResumed {
                    adRef.get()?.show(activity, activity.splashContainer)
                }
            }
        }
    }

    override fun onNoAdError(adError: AdError?) {
        (component as AppEntryPoint).getEventListeners().adEventListener.run {
            loader.loadSplashAd(activity, index + 1)
        }
    }

    override fun onAdShow(entity: ATAdInfo) {
        (component as AppEntryPoint).getEventListeners().adEventListener.onAdShow(entity)
    }

    override fun onAdClick(entity: ATAdInfo) {
        (component as AppEntryPoint).getEventListeners().adEventListener.onAdClick(entity)
    }

    override fun onAdDismiss(entity: ATAdInfo?, splashAdExtraInfo: ATSplashAdExtraInfo?) {
        (component as AppEntryPoint).getEventListeners().adEventListener.run {
            loader.loadSplashAd(activity, index + 1)
        }
    }

    override fun onAdLoadTimeout() {
        (component as AppEntryPoint).getEventListeners().adEventListener.run { }
    }
}
