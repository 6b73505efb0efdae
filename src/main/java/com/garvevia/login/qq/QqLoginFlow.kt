/*
 * Fetches the QQ user's profile through a callback flow and hands it to a member info collector.
 * The user info listener sends the profile and closes the flow. A thrown error is caught, shown as
 * a toast when an activity exists, and ends with the dialog dismissed and the plugin logged out.
 */
package com.garvevia.login.qq

import com.garvevia.base.util.MemberInfoCollector
import com.garvevia.commonbase.plugin.login.PlatformUserInfo
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.tencent.connect.UserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import util.ToastUtil

class QqLoginFlow(
    private val plugin: QqLoginPlugin,
    private val openid: String,
    private val dialog: QMUITipDialog
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        QqLoginFlowWrapper(callbackFlow<PlatformUserInfo> {
            val userInfo = UserInfo(plugin.application, plugin.getTencent().qqToken)
            val listener = QqUserInfoListener(openid, this, plugin)
            userInfo.getUserInfo(listener)
            // Keeps the flow open until the listener closes it.
            awaitClose()
        }, plugin, 1).catch { e ->
            e.printStackTrace()
            plugin.activity?.let {
                ToastUtil.show(it, "QQ登录失败，请稍后再试")
            }
            dialog.dismiss()
            plugin.logout()
        }.collect(MemberInfoCollector(1, dialog, plugin))
    }
}
