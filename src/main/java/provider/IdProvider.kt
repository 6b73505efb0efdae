/*
 * Declares one lookup that returns a device identifier string, or null, for a possibly null
 * context.
 */
package provider

import android.content.Context

// 设备标识（OAID）提供者
interface IdProvider {
    fun queryDeviceId(context: Context?): String?
}
