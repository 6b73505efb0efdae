/*
 * Interstitial auto-load listener gated by a shared flag. When a load completes and shouldShow is
 * still true, it waits until owner is resumed, clears the flag and shows the ad with the event
 * listener from the entry point. Load failures are ignored.
 */
package com.garvevia.base.ad

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import injection.AppEntryPoint
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener
import com.garvevia.base.di.AppComponent
import com.garvevia.base.util.LifecycleContextResolver
import kotlin.jvm.internal.Ref

class InterstitialAutoLoadListener(
    private val shouldShow: Ref.BooleanRef,
    private val owner: LifecycleOwner,
    point : AppComponent
) : ATInterstitialAutoLoadListener {
    /**
     * Construction throws ClassCastException if the component is not an AppEntryPoint.
     */
    private val point = point as AppEntryPoint
    override fun onInterstitialAutoLoadFail(placementId: String?, error: AdError?) {
    }

    override fun onInterstitialAutoLoaded(placementId: String?) {
        // 判断是否已经弹窗过
        if (shouldShow.element) {
            owner.lifecycleScope.launchWhenResumed {
                shouldShow.element = false
                ATInterstitialAutoAd.show(
                    LifecycleContextResolver.getActivity(owner),
                    "YOUR_INTERSTITIAL_PLACEMENT_ID",
                    point.getEventListeners().interstitialListener
                )
            }
        }
    }
}
