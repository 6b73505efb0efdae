/*
 * Builds and starts splash ads. loadSplashAd tries the activity's placement ids from a given
 * index, and SplashAdCallback calls it again with index + 1 after a timeout, a no-fill error or a
 * dismiss. loadBgSplashAd uses only the first placement, for the ad shown on return from the
 * background. Both paths create an ATSplashAd with a 5000 ms timeout and pass the screen size as
 * local extras. Each keeps the ad in an AtomicReference that its listener reads, then either shows
 * a ready ad at once or starts a load.
 */
package com.garvevia.base.ad

import com.anythink.splashad.api.ATSplashAd
import com.garvevia.base.base.BaseApp
import com.garvevia.base.base.BaseSplashActivity
import com.garvevia.base.config.ConfigRepository
import com.garvevia.base.di.AppComponent
import injection.AppEntryPoint
import java.util.concurrent.atomic.AtomicReference
import util.DependencyLocator

class SplashAdManager : IAdConfig {

    override fun loadSplashAd(baseSplashActivity: BaseSplashActivity, index: Int) {
        // Ends the chain: with two ids a call with index 2 goes straight to skipSplash, and a
        // disabled placement also skips the whole splash rather than trying the next one.
        if (index >= baseSplashActivity.placementIds.size || !baseSplashActivity.isPlacementEnabled(index)) {
            baseSplashActivity.skipSplash()
            return
        }
        val component = DependencyLocator.get(baseSplashActivity.applicationContext, AppComponent::class.java)
        val adRef = AtomicReference<ATSplashAd?>()
        val ad = ATSplashAd(
            baseSplashActivity,
            baseSplashActivity.placementIds[index],
            SplashAdCallback(component, this, baseSplashActivity, index, adRef),
            5000
        )
        val dm = baseSplashActivity.resources.displayMetrics
        ad.setLocalExtra(
            mapOf(
                "key_width" to dm.widthPixels, "key_height" to dm.heightPixels
            )
        )
        // Set before show or loadAd, so that the callback's onAdLoaded finds the ad when it reads
        // adRef.
        adRef.set(ad)
        // When the SDK already reports an ad ready it is shown at once; otherwise loadAd starts a
        // request whose outcome arrives through the listener.
        if (ad.isAdReady) {
            adRef.get()!!.show(baseSplashActivity, baseSplashActivity.splashContainer)
        } else {
            adRef.get()!!.loadAd()
        }
    }

    // 从后台返回时展示的开屏广告，只使用第一个广告位
    override fun loadBgSplashAd(baseSplashActivity: BaseSplashActivity) {
        // With no placements there is nothing to show, so the activity finishes right away.
        if (baseSplashActivity.placementIds.isEmpty()) {
            baseSplashActivity.finish()
            return
        }
        val adRef = AtomicReference<ATSplashAd?>()
        val component = DependencyLocator.get(baseSplashActivity.applicationContext, AppComponent::class.java)
        val ad = ATSplashAd(
            baseSplashActivity,
            baseSplashActivity.placementIds[0],
            SplashAdListener(component, baseSplashActivity, adRef),
            5000
        )
        val dm = baseSplashActivity.resources.displayMetrics
        ad.setLocalExtra(
            mapOf(
                "key_width" to dm.widthPixels, "key_height" to dm.heightPixels
            )
        )
        adRef.set(ad)
        if (ad.isAdReady) {
            adRef.get()!!.show(baseSplashActivity, baseSplashActivity.splashContainer)
        } else {
            adRef.get()!!.loadAd()
        }
    }

    companion object {
        private val TAG = SplashAdManager::class.simpleName!!

        /**
         * Looks up the config repository through the app-wide component on BaseApp.instance, so it
         * needs no activity, and returns the ad switch for keyName.
         */
        fun isSwitchEnabled(keyName: String): Boolean {
            val config: ConfigRepository =
                (DependencyLocator.get(BaseApp.instance.applicationContext, AppComponent::class.java) as AppEntryPoint)
                    .configRepositoryProvider.get()
            return config.shouldShowAd(keyName)
        }
    }
}
