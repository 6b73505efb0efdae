/*
 * Handles a QQ login error: prints the stack trace, shows an expired-login toast and logs the
 * plugin out.
 */
package com.garvevia.login.qq

import com.garvevia.base.base.AppConstants
import app.AppContext
import util.ToastUtil

class QqLoginErrorHandler(private val plugin: QqLoginPlugin) {
    suspend fun handle(e: Throwable) {
        e.printStackTrace()
        val config = AppConstants.config
        ToastUtil.show(AppContext.get(), "您的登录信息已过期，请重新登录")
        plugin.logout()
    }
}
