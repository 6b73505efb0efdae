/*
 * Bridges the QQ user info callback into a producer channel. On success it builds QQ platform user
 * info from the given openid and the response's nickname and avatar, sends it and closes the
 * channel. On error it shows the error code in a toast when an activity exists and closes the
 * channel without sending anything.
 */
package com.garvevia.login.qq

import com.garvevia.commonbase.plugin.login.ILoginPlugin
import com.garvevia.commonbase.plugin.login.PlatformUserInfo
import com.tencent.tauth.DefaultUiListener
import com.tencent.tauth.UiError
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import org.json.JSONObject
import util.ToastUtil

/**
 * 获取用户信息回调
 */
class QqUserInfoListener(
    val openid: String?,
    val scope: ProducerScope<PlatformUserInfo>,
    val plugin: QqLoginPlugin
) : DefaultUiListener() {
    override fun onComplete(response: Any?) {
        super.onComplete(response)
        val json = response as JSONObject
        // 昵称
        val nickname = json.optString("nickname")
        // 头像
        val avatar = json.optString("figureurl_qq")
        val userInfo = PlatformUserInfo(
            openid = openid!!,
            nickname = nickname,
            avatar = avatar,
            platform = ILoginPlugin.LoginType.QQ
        )
        // trySendBlocking lets this non-suspending callback send, and the close that follows ends
        // the flow after that one item.
        this.scope.trySendBlocking(userInfo)
        scope.close()
    }

    override fun onError(e: UiError?) {
        super.onError(e)
        plugin.activity?.let {
            ToastUtil.show(it, "QQ登录失败，错误码：" + e!!.errorCode)
        }
        scope.close()
    }
}
