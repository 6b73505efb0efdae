/*
 * Reads the MIUI version name and the build display id from system properties by reflection, once,
 * on the first ensureLoaded call; a failed read leaves the value null. isFlyme and the Essential
 * brand check are computed on first access and then stay fixed.
 */
package rom

import android.annotation.SuppressLint
import android.os.Build

// 系统 ROM 信息：MIUI 版本名、显示版本号（魅族 Flyme）、Essential 手机
object RomInfo {
    @JvmField
    var versionName: String? = null

    @JvmField
    var displayVersion: String? = null

    private var loaded = false

    @JvmField
    val isFlyme: Lazy<Boolean> = lazy { displayVersion?.lowercase()?.contains("flyme") == true }

    @JvmField
    val limitsTransparentStatusBar: Lazy<Boolean> = lazy { Build.BRAND.lowercase().contains("essential") }

    @JvmStatic
    fun ensureLoaded() {
        if (loaded) return
        loaded = true
        versionName = property("ro.miui.ui.version.name")?.lowercase()
        displayVersion = property("ro.build.display.id")
    }

    // 系统是否支持浅色状态栏（深色图标）
    @JvmStatic
    fun supportsLightStatusBar(): Boolean = Build.VERSION.SDK_INT >= 23

    @SuppressLint("PrivateApi")
    private fun property(key: String): String? = try {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, key) as String?
    } catch (e: Exception) {
        null
    }
}
