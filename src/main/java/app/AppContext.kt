/*
 * Seven accessors return the same stored object cast to BaseApp, so they can be used in place of
 * each other. While application is null, each of them throws on the cast, so the field must be
 * assigned before any access.
 */
package app

import android.app.Application
import android.content.Context
import android.view.View
import com.garvevia.base.base.BaseApp
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 全局的 Application 入口，由 LibInitializer（androidx.startup）在启动时写入
 */
object AppContext {
    @JvmField
    val initialized = AtomicBoolean(false)

    @JvmField
    var application: Application? = null

    @JvmStatic
    fun getInstance(): BaseApp = application as BaseApp

    @JvmStatic
    fun instance(): BaseApp = application as BaseApp

    @JvmStatic
    fun getApp(): BaseApp = application as BaseApp

    @JvmStatic
    fun getApplication(): BaseApp = application as BaseApp

    @JvmStatic
    fun get(): Context = application as BaseApp

    @JvmStatic
    fun currentContext(): Context = application as BaseApp

    val context: BaseApp
        get() = application as BaseApp

    // 点击时把被点击的 View 交给 action
    @JvmStatic
    fun onClick(view: View, action: (Any?) -> Any?) {
        // Whatever the action returns is discarded.
        view.setOnClickListener { action(it) }
    }
}
