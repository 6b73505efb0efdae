package appcontext

import android.content.Context

import app.AppContext

// 当前应用 Context
object AppContextHolder {
    @JvmStatic
    fun currentContext(): Context = AppContext.getApp()
}
