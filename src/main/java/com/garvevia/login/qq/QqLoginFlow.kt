package com.garvevia.login.qq

import com.garvevia.base.util.MemberInfoCollector
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.catch
import util.ToastUtil

class QqLoginFlow(
    private val plugin: com.garvevia.login.qq.QqLoginPlugin,
    private val openid: String,
    private val dialog: QMUITipDialog
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        com.garvevia.login.qq.QqLoginFlowWrapper(kotlinx.coroutines.flow.callbackFlow<com.garvevia.commonbase.plugin.login.PlatformUserInfo> {
            val userInfo = com.tencent.connect.UserInfo(plugin.application, plugin.getTencent().qqToken)
            val listener = com.garvevia.login.qq.QqUserInfoListener(openid, this, plugin)
            userInfo.getUserInfo(listener)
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
