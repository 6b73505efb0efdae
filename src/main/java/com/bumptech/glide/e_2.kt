/*
 * Status bar helpers plus a few process, context and file-name utilities, all static on the
 * companion. Dark status bar text is set by one of three routes: the standard insets controller or
 * system UI flags (a), a reflective window flag path for one ROM family (b, which calls a first),
 * or a reflective extra-flag method for another (c, also called from a on ROM version v9). h
 * probes these once, records the working route in the shared field a, and reuses it on later calls
 * from any activity. i makes the status bar transparent with content laid out beneath it, and e
 * caches the process name in b_3 after a successful lookup.
 */
package com.bumptech.glide

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.component.utils.tu
import com.google.android.material.bottomappbar.a_2
import common.BaseContract
import rom.DecorAttachListener
import rom.RomInfo
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.regex.Pattern

abstract class e_2 : h_2, BaseContract {

    companion object {
        // 状态栏适配方式：1 未确定，2 MIUI，3 魅族，4 系统方式
        @JvmField
        var a = 1

        // 缓存的进程名
        @JvmField
        var b_3: String? = null

        // 设置状态栏字体颜色，isDarkMode 为 true 时使用深色字体
        @JvmStatic
        fun a(window: Window, isDarkMode: Boolean) {
            // SDK_INT above 30 means API 31 or newer. There the insets controller sets the
            // light-status-bar appearance, and true asks for dark icons and text on a light bar.
            if (Build.VERSION.SDK_INT > 30) {// android 12 及以上
                //状态栏字体颜色
                WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars =
                    isDarkMode
            } else {
                //状态栏字体颜色
                val decorView: View = window.decorView
                // The older path edits the decor view's visibility bit field directly. OR sets
                // only the light-status-bar bit, and AND with its inverse clears only that bit, so
                // other bits such as the layout flags set by i are kept.
                var vis = decorView.systemUiVisibility
                vis = if (isDarkMode) {
                    vis or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    vis and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
                decorView.systemUiVisibility = vis
            }
            // 添加miui的支持
            RomInfo.ensureLoaded()
            // On ROM version v9 the extra flag from c is applied on top of the standard call. c
            // catches its own failures and returns false, so a missing class does not throw here.
            if ("v9" == RomInfo.versionName) {
                c(window, isDarkMode)
            }
        }

        // 魅族状态栏字体颜色适配
        @JvmStatic
        fun b(window: Window?, dark: Boolean): Boolean {
            // Returns true only when the ROM reports light status bar support, or when the
            // old-version reflective flag was written. A null window gives false. The standard
            // route a always runs first, so the text color may change even when this returns
            // false.
            var result = false
            if (window != null) {
                // 修改顶部 Status 字体颜色
                a(window, dark)
                RomInfo.ensureLoaded()
                val needFix = (RomInfo.displayVersion != null && "" != RomInfo.displayVersion) && try {
                    val p = Pattern.compile("(\\d+\\.){2}\\d")
                    val m = p.matcher(RomInfo.displayVersion)
                    if (m.find()) {
                        val versionParts = m.group()?.split("\\.".toRegex())
                        val version = m.group()
                        version != null && version.isNotEmpty() && versionParts != null && versionParts.isNotEmpty() && Integer.valueOf(
                            versionParts[0]
                        ) < 7
                    } else {
                        false
                    }
                } catch (e: Throwable) {
                    false
                }
                // The reflective branch runs only on that ROM below major version 7. Every other
                // case returns at once with the result of supportsLightStatusBar.
                if (RomInfo.isFlyme.value && needFix) {
                    // 魅族旧版本通过 meizuFlags 修改字体颜色
                    try {
                        val lp = window.attributes
                        val darkFlag =
                            WindowManager.LayoutParams::class.java.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                        val meizuFlags = WindowManager.LayoutParams::class.java
                            .getDeclaredField("meizuFlags")
                        darkFlag.isAccessible = true
                        meizuFlags.isAccessible = true
                        // The bit is read from a static field, hence the null receiver, and is
                        // then set or cleared in the instance's flag word with the same OR and
                        // AND-NOT pattern as in a. Reassigning window.attributes makes the window
                        // apply the changed params.
                        val bit = darkFlag.getInt(null)
                        var value = meizuFlags.getInt(lp)
                        value = if (dark) {
                            value or bit
                        } else {
                            value and bit.inv()
                        }
                        meizuFlags.setInt(lp, value)
                        window.attributes = lp
                    } catch (e: Exception) {
                        // Fields missing on other ROMs end here with false.
                        return result
                    }
                } else {
                    if (RomInfo.supportsLightStatusBar()) {
                        result = true
                    }
                    return result
                }
                result = true
            }
            return result
        }

        // MIUI 状态栏字体颜色适配
        @JvmStatic
        fun c(window: Window?, dark: Boolean): Boolean {
            // Returns true only when the reflective class, field and setExtraFlags method all
            // resolve and the call succeeds. Any exception leaves false.
            var result = false
            if (window != null) {
                val clazz = window.javaClass
                try {
                    var darkModeFlag = 0
                    val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                    val field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
                    // The field is static, so the object passed to getInt is not used as a
                    // receiver.
                    darkModeFlag = field.getInt(layoutParams)
                    val setExtraFlags = clazz.getMethod(
                        "setExtraFlags",
                        Integer.TYPE,
                        Integer.TYPE
                    )
                    // setExtraFlags takes a value and a mask. Passing the flag as both sets it,
                    // while passing 0 with the flag as mask clears only that bit.
                    if (dark) {
                        setExtraFlags.invoke(window, darkModeFlag, darkModeFlag)//黑色字体
                    } else {
                        setExtraFlags.invoke(window, 0, darkModeFlag)//清除黑色字体
                    }
                    result = true
                } catch (e: Exception) {
                }
            }
            return result
        }

        // 读取文件全部内容，文件不存在时返回 null
        @JvmStatic
        fun d(fileDir: String, fileName: String): String? {
            // Lines are appended without separators, so a file with lines ab and cd returns abcd.
            // A missing file gives null, and an IOException mid-read gives whatever was read so
            // far rather than null.
            val sb = StringBuilder()
            var reader: BufferedReader? = null
            return try {
                val file = File(fileDir, fileName)
                if (!file.exists()) return null
                reader = BufferedReader(
                    InputStreamReader(
                        FileInputStream(file),
                        "UTF-8"
                    )
                )
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    sb.append(line)
                }
                sb.toString()
            } catch (e: IOException) {
                return sb.toString()
            } finally {
                // This runs on every exit, including the early null return, where reader is still
                // null and the safe call skips close.
                try {
                    reader?.close()
                } catch (e: Throwable) {
                }
            }
        }

        // 获取当前进程名，依次尝试系统接口、反射和 /proc/pid/cmdline
        @JvmStatic
        fun e(): String? {
            // A cached non-empty name skips all lookups. A null or empty value means every step is
            // tried again on this call.
            if (!TextUtils.isEmpty(b_3)) {
                return b_3
            }
            // Application.getProcessName exists from API 28, so older versions go straight to
            // reflection.
            b_3 = if (Build.VERSION.SDK_INT >= 28) {
                try {
                    Application.getProcessName()
                } catch (itr: Exception) {
                    tu.e(itr)
                    null
                }
            } else {
                null
            }
            if (!TextUtils.isEmpty(b_3)) {
                return b_3
            }
            b_3 = try {
                val activityThread =
                    Class.forName("android.app.ActivityThread", false, Application::class.java.classLoader)
                // currentProcessName is static, so invoke gets null as the receiver. A result that
                // is not a String counts as not found.
                val declaredMethod = activityThread.getDeclaredMethod("currentProcessName")
                declaredMethod.isAccessible = true
                val processName = declaredMethod.invoke(null)
                if (processName is String) {
                    processName
                } else {
                    null
                }
            } catch (itr: Throwable) {
                tu.e(itr)
                null
            }
            if (!TextUtils.isEmpty(b_3)) {
                return b_3
            }
            // The last resort is the kernel's command line for this pid, whose arguments are
            // NUL-separated.
            val cmdlinePath = "/proc/" + android.os.Process.myPid() + "/cmdline"
            var reader: BufferedReader? = null
            var cmdline: String? = null
            try {
                var read = 0
                reader = BufferedReader(
                    InputStreamReader(
                        FileInputStream(cmdlinePath),
                        "iso-8859-1"
                    )
                )
                val builder = StringBuilder()
                // read() > 0 stops at the first NUL byte or at end of stream (-1), so only the
                // first argument is kept. iso-8859-1 maps each byte to exactly one char.
                while (reader.read().also { read = it } > 0) {
                    builder.append(read.toChar())
                }
                cmdline = builder.toString()
            } catch (e: Throwable) {
                // 读取失败时返回 null
            }
            try {
                reader?.close()
            } catch (e: IOException) {
            }
            // Whatever this yields is cached, including null or empty. The next call treats those
            // as a miss and retries.
            b_3 = cmdline
            return cmdline
        }

        // 从 Context 链中找到 Application
        @JvmStatic
        fun f(context: Context): Application {
            // Unwraps ContextWrapper layers through baseContext until an Application appears. If
            // the chain ends at a non-wrapper without one, IllegalStateException is thrown, so
            // callers get either a non-null result or an exception.
            return if (context is Application) {
                context
            } else {
                var nextContext: Context? = context
                while (nextContext is ContextWrapper) {
                    nextContext = nextContext.baseContext
                    if (nextContext is Application) {
                        return nextContext
                    }
                }
                throw IllegalStateException("Could not find an Application in the given context: $context")
            }
        }

        // doc、xls 后缀转为 docx、xlsx
        @JvmStatic
        fun g(fileSuffix: String): String {
            // Only the end of the suffix is checked. For example, doc becomes docx and .xls
            // becomes .xlsx, while docx stays docx because it ends in x.
            return when {
                fileSuffix.endsWith("doc") ||
                        fileSuffix.endsWith("xls") -> "${fileSuffix}x"
                else -> fileSuffix
            }
        }

        // 设置深色状态栏字体，并记住可用的适配方式
        @JvmStatic
        fun h(activity: FragmentActivity?) {
            // On the first call (a == 1) each route is probed in turn and the first success is
            // remembered: c only on ROM versions v5 to v8, then b, then a as the fallback, which
            // is recorded without a check. Later calls go straight to the recorded route. Because
            // a lives on the companion, all activities share the probe result.
            if (activity == null) return
            when (a) {
                1 -> {
                    RomInfo.ensureLoaded()
                    // MIUI v5 ~ v8 使用 MIUI 专有接口
                    if ("v5" == RomInfo.versionName || "v6" == RomInfo.versionName
                        || "v7" == RomInfo.versionName || "v8" == RomInfo.versionName
                    ) {
                        if (c(activity.window, true)) {
                            a = 2
                            return
                        }
                    }
                    // b applies a before its own checks, so reaching the fallback below runs a a
                    // second time.
                    if (b(activity.window, true)) {
                        a = 3
                        return
                    }
                    a(activity.window, true)
                    a = 4
                }
                2 -> c(activity.window, true)
                3 -> b(activity.window, true)
                4 -> a(activity.window, true)
            }
        }

        // 设置透明状态栏，内容延伸到状态栏下方
        @JvmStatic
        fun i(activity: FragmentActivity) {
            val window = activity.window
            // Returns without changing anything when RomInfo reports a limited transparent status
            // bar and the API level is below 26.
            if (RomInfo.limitsTransparentStatusBar.value && Build.VERSION.SDK_INT < 26) {
                return
            }
            if (Build.VERSION.SDK_INT >= 28) {
                val decorView = window.decorView
                if (decorView != null) {
                    // rootWindowInsets is only available once the decor view is attached, so an
                    // unattached view gets a DecorAttachListener registered instead of the cutout
                    // check. When attached, the params go through a_2.t only if the display has a
                    // cutout.
                    if (ViewCompat.isAttachedToWindow(decorView)) {
                        if (decorView.rootWindowInsets != null
                            && decorView.rootWindowInsets.displayCutout != null
                        ) {
                            val lp = window.attributes
                            a_2.t(lp)
                            window.setAttributes(lp)
                        }
                    } else {
                        decorView.addOnAttachStateChangeListener(DecorAttachListener(0, window))
                    }
                }
            }
            val decorViewSystemUi = window.decorView.systemUiVisibility
            // LAYOUT_STABLE with LAYOUT_FULLSCREEN lays content out behind the status bar while
            // keeping insets stable. ORing keeps the existing bits, including the light-status-bar
            // bit from a.
            val option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.decorView.systemUiVisibility = decorViewSystemUi or option
            // The translucent flag is cleared and DRAWS_SYSTEM_BAR_BACKGROUNDS is added because
            // statusBarColor only takes effect under those conditions. The color is then set fully
            // transparent.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }
    }
}
