/*
 * Polls DeviceIdReader every 20 ms until the shared identifier is non-empty, writing each read
 * back into DeviceIdHolder.
 */
package com.garvevia.base.data.net

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import identifier.DeviceIdReader
import app.AppContext

class DeviceIdLoader {

    /**
     * 每20ms重新读取一次设备标识，直到获取成功或协程结束
     */
    suspend fun load(scope: CoroutineScope): String {
        // Checking the caller's scope lets the timeout in fetchDeviceId end the loop.
        while (scope.isActive) {
            if (DeviceIdHolder.deviceId.isNotEmpty()) {
                break
            }
            delay(20)
            DeviceIdHolder.deviceId = DeviceIdReader.readDeviceId(AppContext.getApp()) ?: DeviceIdReader.fallbackDeviceId()
        }
        return DeviceIdHolder.deviceId
    }
}
