/*
 * Handles the QQ login result. A nonzero ret shows an expired-login toast and logs out; otherwise
 * the success handler runs in a coroutine.
 */
package com.garvevia.login.qq

import com.garvevia.base.base.AppConstants
import com.tencent.tauth.DefaultUiListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.AppContext
import util.ToastUtil

// 定义 QQ 登录接口回调
class QqLoginListener(val loginPlugin: QqLoginPlugin) : DefaultUiListener() {
    override fun onComplete(response: Any?) {
        super.onComplete(response)
        // ret 不为 0 时提示登录信息已过期
        if ((response as JSONObject).optInt("ret") != 0) {
            val config = AppConstants.config
            ToastUtil.show(AppContext.get(), "您的登录信息已过期，请重新登录")
            loginPlugin.logout()
            return
        }
        // onComplete is a plain callback, so the suspending success handler is launched here
        // instead of being called directly.
        GlobalScope.launch {
            QqLoginSuccessHandler(loginPlugin).handle()
        }
    }
}
