/*
 * On the main thread, fetches QQ user info through a callback flow and syncs it to member info,
 * handing any failure to QqLoginErrorHandler. The emitted values are discarded.
 */
package com.garvevia.login.qq

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext

/**
 * 自动登录校验通过：重新拉取QQ用户信息并同步会员，失败则提示过期并退出登录
 */
class QqLoginSuccessHandler(private val plugin: QqLoginPlugin) {
    suspend fun handle() = withContext(Dispatchers.Main) {
        QqLoginFlowWrapper(callbackFlow { QqUserInfoProducer(plugin).produce(this) }, plugin, 0)
            .catch { QqLoginErrorHandler(plugin).handle(it) }
            .collect()
    }
}
