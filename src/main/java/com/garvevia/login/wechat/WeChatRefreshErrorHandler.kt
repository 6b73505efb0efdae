/*
 * Catch handler for the token refresh flow. Only a WxLoginException with errcode 40030 shows a
 * toast and logs the user out. Any other error is just printed, and the session is left as it is.
 */
package com.garvevia.login.wechat

import app.AppContext
import com.garvevia.login.wechat.data.bean.WxLoginException
import kotlinx.coroutines.flow.FlowCollector
import util.ToastUtil

/**
 * token过期
 */
internal class WeChatRefreshErrorHandler(
    private val plugin: LoginPluginWeChatImpl
) : suspend (FlowCollector<Nothing>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>, e: Throwable) {
        e.printStackTrace()
        if (e is WxLoginException) {
            when (e.wxResp?.errcode) {
                // 已过期
                40030 -> {
                    // The application context is used because this handler holds no activity.
                    ToastUtil.show(AppContext.get(), "您的登录信息已过期，请重新登录")
                    plugin.logout()
                }
            }
        }
    }
}
