/*
 * Starts a QQ user info request for the SDK's current openid, feeds the result into the given
 * producer scope, and suspends until the listener closes it.
 */
package com.garvevia.login.qq

import com.garvevia.commonbase.plugin.login.PlatformUserInfo
import com.tencent.connect.UserInfo
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class QqUserInfoProducer(private val plugin: QqLoginPlugin) {
    suspend fun produce(scope: ProducerScope<PlatformUserInfo>) {
        UserInfo(plugin.application, plugin.getTencent().qqToken)
            .getUserInfo(QqUserInfoListener(plugin.getTencent().openId, scope, plugin))
        scope.awaitClose()
    }
}
