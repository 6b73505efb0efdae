/*
 * Catch handler for the WeChat login flow. It prints the error and shows a toast only for
 * WxLoginException. Whatever the error type, it then dismisses the loading dialog and calls
 * plugin.logout.
 */
package com.garvevia.login.wechat

import androidx.activity.ComponentActivity
import com.garvevia.login.wechat.data.bean.WxLoginException
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.coroutines.flow.FlowCollector
import util.ToastUtil

internal class WeChatLoginErrorHandler(
    private val activity: ComponentActivity,
    private val dialog: QMUITipDialog,
    private val plugin: LoginPluginWeChatImpl
) : suspend (FlowCollector<Nothing>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>, e: Throwable) {
        e.printStackTrace()
        if (e is WxLoginException) {
            ToastUtil.show(
                activity,
                "微信登录失败，错误码:${e.wxResp?.errcode.toString()}，请稍后再试"
            )
        }
        dialog.dismiss()
        plugin.logout()
    }
}
