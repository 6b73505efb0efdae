/*
 * Fetches the app info for id 284 and stores it as JSON under "apps"; if the call throws or
 * returns null data, nothing is written.
 */
package com.garvevia.base.base

import com.google.gson.Gson

object AppsLoadingFlow {

    suspend fun loadApps(activity: BaseSplashActivity) {
        val appInfo = runCatching {
            activity.baseApi.getAppInfo(284).data
        }.getOrNull() ?: return
        com.bumptech.glide.c.e(activity).edit()
            .putString("apps", Gson().toJson(appInfo))
            .apply()
    }
}
