/*
 * Finishes setting up a native ad once ATNative reports a load. Express ads get a dislike listener
 * and render into adView. Every loaded ad is then prepared on adView, given the app's native event
 * listener, and tied to owner's lifecycle through an observer. Failures are ignored.
 */
package com.garvevia.base.ad

import androidx.lifecycle.LifecycleOwner
import injection.AppEntryPoint
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.ATNativePrepareExInfo
import com.garvevia.base.di.AppComponent
import kotlin.jvm.internal.Ref

class NativeAdLoadListener(
    private val nativeAdRef: Ref.ObjectRef<ATNative?>,
    private val adView: ATNativeAdView,
    point: AppComponent,
    private val owner: LifecycleOwner
) : ATNativeNetworkListener {
    private val point = point as AppEntryPoint
    override fun onNativeAdLoaded() {
        // The Ref is filled only after this listener is built, so the ATNative is read at callback
        // time. Null leaves the view empty.
        val nativeAd = nativeAdRef.element?.nativeAd
        if (nativeAd != null) {
            if (nativeAd.isNativeExpress) {
                nativeAd.setDislikeCallbackListener(DislikeListener())
                nativeAd.renderAdContainer(adView, null)
            }
            val nativePrepareInfo = ATNativePrepareExInfo()
            nativeAd.prepare(adView, nativePrepareInfo)
            nativeAd.setNativeEventListener(point.getEventListeners().nativeEventListener)
            owner.lifecycle.addObserver(NativeAdLifecycleObserver(nativeAd, owner))

        }
    }

    override fun onNativeAdLoadFail(adError: AdError?) {
    }

}
