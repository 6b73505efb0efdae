/*
 * Sets up ads when the process starts: two maps tie a fragment class to an interstitial or native
 * ad key, and a lifecycle listener is registered with those classes and a callback holding both
 * maps.
 */
package com.evrorex.wosjwd

import com.garvevia.base.ad.AdActivityCallbacks
import com.garvevia.base.ad.SplashAdManager
import com.evrorex.wosjwd.module.doc.DocActionCallback
import com.evrorex.wosjwd.module.main.MineFragment
import com.evrorex.wosjwd.module.template.TemplateSearchFragment
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class App : Hilt_App() {

    override fun onCreate() {
        super.onCreate()

        val interAdMap = mapOf(
            TemplateSearchFragment::class.java to "inter_ad_inner"
        )

        val nativeAdMap = mapOf(
            MineFragment::class.java to "native_ad_mine"
        )

        adConfig() as SplashAdManager

        // Union of both key sets, so a class named in both maps appears only once.
        val adPageClasses = interAdMap.keys + nativeAdMap.keys
        val adCallback = DocActionCallback(7, interAdMap, nativeAdMap)
        registerActivityLifecycleCallbacks(
            AdActivityCallbacks(adPageClasses, adCallback)
        )
    }
}
