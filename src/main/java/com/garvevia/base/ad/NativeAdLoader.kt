/*
 * Extension that loads a native ad into a container. It resolves the container, adds a fresh
 * ATNativeAdView, builds an ATNative whose listener finishes setup on load, sets size extras and
 * starts the request.
 */
package com.garvevia.base.ad

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.garvevia.base.R
import com.garvevia.base.di.AppComponent
import com.garvevia.base.util.LifecycleContextResolver
import kotlin.jvm.internal.Ref

fun LifecycleOwner.loadNativeAd(
    containerView: ViewGroup?,
    adCodeId: String,
    point: AppComponent
) {
    // An explicit container wins. Otherwise native_ad_view is looked up in the activity or in the
    // fragment's view, where requireView throws if the view does not exist yet. Any other owner
    // reaches the else branch, where the safe cast yields null and IllegalStateException is
    // thrown. A missing id returns quietly.
    val root: ViewGroup = containerView ?: when (this) {
        is Activity -> findViewById<ViewGroup>(R.id.native_ad_view)
        is Fragment -> requireView().findViewById<ViewGroup>(R.id.native_ad_view)
        else -> (this as? Activity)?.findViewById<View>(android.R.id.content)
            ?.findViewById<ViewGroup>(R.id.native_ad_view)
            ?: throw IllegalStateException("$this 无法获取根布局")
    } ?: return

    val atNativeAdView = ATNativeAdView(LifecycleContextResolver.getContext(this))
    root.addView(atNativeAdView)

    // The Ref exists before the ATNative so that the listener can hold it and read the ad later.
    val nativeAdRef: Ref.ObjectRef<ATNative?> = Ref.ObjectRef<ATNative?>()

    nativeAdRef.element = ATNative(
        LifecycleContextResolver.getContext(this),
        adCodeId,
        NativeAdLoadListener(nativeAdRef, atNativeAdView, point, this)
    )

    val width = LifecycleContextResolver.getContext(this).resources.displayMetrics.widthPixels
    // The height is half the screen width, so a screen 1080 px wide gives a 1080 x 540 request.
    val height = width / 2
    nativeAdRef.element?.setLocalExtra(
        mapOf(
            "key_width" to width,
            "key_height" to height,
            "gdtad_height" to ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    )

    nativeAdRef.element?.makeAdRequest()
}
