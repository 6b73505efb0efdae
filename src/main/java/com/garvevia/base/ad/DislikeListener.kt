/*
 * Handles the native ad's close button by detaching the ad view from its parent; a view with no
 * ViewGroup parent is left as is.
 */
package com.garvevia.base.ad

import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener

/**
 * 用户关闭模板信息流广告时，把广告视图移除
 */
class DislikeListener : ATNativeDislikeListener() {
    override fun onAdCloseButtonClick(view: ATNativeAdView, adInfo: ATAdInfo?) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
