/*
 * Reads ANDROID_ID from the secure settings and treats a null or empty value as absent. It
 * separately offers a random UUID that is created on first use and reused for the rest of the
 * process.
 */
package identifier

import android.content.Context
import android.provider.Settings
import java.util.UUID

/**
 * 设备标识：系统的 ANDROID_ID，取不到时用本次进程内固定的随机标识
 */
object DeviceIdReader {

    private val fallback by lazy { UUID.randomUUID().toString() }

    @JvmStatic
    fun readDeviceId(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)?.takeIf { it.isNotEmpty() }

    @JvmStatic
    fun fallbackDeviceId(): String = fallback
}
