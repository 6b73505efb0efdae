package com.garvevia.login.qq

import kotlinx.coroutines.channels.awaitClose

class QqUserInfoProducer(private val plugin: com.garvevia.login.qq.QqLoginPlugin) {
    suspend fun produce(scope: kotlinx.coroutines.channels.ProducerScope<com.garvevia.commonbase.plugin.login.PlatformUserInfo>) {
        com.tencent.connect.UserInfo(plugin.application, plugin.getTencent().qqToken)
            .getUserInfo(QqUserInfoListener(plugin.getTencent().openId, scope, plugin))
        scope.awaitClose()
    }
}
