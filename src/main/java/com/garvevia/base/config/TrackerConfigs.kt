/*
 * Loads ad callback settings: it takes the first promotion activity for the app's channel, then
 * stores that activity's store configs in the tracker.
 */
package com.garvevia.base.config

import android.content.Context
import android.content.SharedPreferences
import app.AppContext
import com.garvevia.base.data.bean.DEFAULT_PRODUCT_ID

// 应用的 SharedPreferences
val Context.sp: SharedPreferences
    get() = com.bumptech.glide.c.e(this)

/**
 * 拉取当前渠道的运营活动，并取第一个活动的回传配置
 */
suspend fun fetchConfigsTracker(tracker: AdRevenueTracker) {
    // Any error is swallowed, and a missing activity returns early, so storeConfigs keeps its
    // previous value in both cases.
    runCatching {
        val activity = tracker.api.getPromotionActivities(DEFAULT_PRODUCT_ID, AppContext.getInstance().getChannelId())
            ?.data?.records?.firstOrNull() ?: return
        tracker.storeConfigs = tracker.api.getStoreConfigs(activity.id)?.data?.records.orEmpty()
    }
}
