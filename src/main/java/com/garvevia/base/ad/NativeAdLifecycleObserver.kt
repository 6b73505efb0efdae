/*
 * On the owner's destroy event, releases the native ad and unregisters itself from the
 * constructor's owner, so each instance acts once.
 */
package com.garvevia.base.ad

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.anythink.nativead.api.NativeAd

/**
 * 页面销毁时释放信息流广告
 */
class NativeAdLifecycleObserver(
    private val nativeAd: NativeAd,
    private val owner: LifecycleOwner
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        nativeAd.destory()
        this.owner.lifecycle.removeObserver(this)
    }
}
