/*
 * Keeps the device identifier in a mutable companion field shared by every instance, and lets
 * callers wait for it through DeviceIdLoader.
 */
package com.garvevia.base.data.net

import kotlinx.coroutines.withTimeoutOrNull
import identifier.DeviceIdReader
import app.AppContext

class DeviceIdHolder {

    companion object {
        val instance = DeviceIdHolder()
        var deviceId = DeviceIdReader.readDeviceId(AppContext.getApp()) ?: DeviceIdReader.fallbackDeviceId()
    }

    val deviceId: String
        get() = Companion.deviceId

    /**
     * 等待设备标识获取成功，5秒内未获取到则返回"未知"
     */
    suspend fun fetchDeviceId(): String {
        // After 5000 ms this gives up and returns 未知 instead of an identifier.
        return withTimeoutOrNull(5_000L) {
            DeviceIdLoader().load(this@withTimeoutOrNull)
        } ?: "未知"
    }
}
