/*
 * Describes an upload record whose Android version, model, app version, device id and channel
 * fields default to values read from the running device and app.
 */
package com.garvevia.base.data.bean

import android.os.Build
import com.garvevia.base.data.net.DeviceIdHolder
import app.AppContext

/**
 * Defaults are evaluated at each construction, so AppContext.context must already be set.
 */
data class StoreUpload(
    val android_version: String = Build.VERSION.SDK_INT.toString(),
    val model: String = Build.MODEL,
    val ad_id: String = "1000520823",
    val status: Int = 0,
    val user_id: String = "",
    val app_version: String = AppContext.context.packageManager.getPackageInfo(
        AppContext.context.packageName,
        0
    ).versionName,
    val device_id: String = DeviceIdHolder.deviceId,
    val channel_id: Int = AppContext.context.getChannelId(),
    val type: Int = 1,
    val activity_id: String?,
    val tracking_type: Int,
)
