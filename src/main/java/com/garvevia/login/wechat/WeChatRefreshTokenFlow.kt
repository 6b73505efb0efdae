/*
 * Flow body that renews WeChat authorization from a stored AccessToken. It reads WECHAT_APP_ID
 * from meta-data and passes it with the token's refresh_token to plugin.weChatApi.refreshToken. A
 * successful WxResp is emitted once. A failure throws WxLoginException, so a handler can inspect
 * errcode.
 */
package com.garvevia.login.wechat

import android.content.pm.PackageManager
import app.AppContext
import com.garvevia.login.wechat.data.bean.AccessToken
import com.garvevia.login.wechat.data.bean.WxLoginException
import com.garvevia.login.wechat.data.bean.WxResp
import kotlinx.coroutines.flow.FlowCollector

/**
 * 用refresh_token刷新授权，成功后发送结果
 */
internal class WeChatRefreshTokenFlow(
    private val plugin: LoginPluginWeChatImpl,
    private val accessToken: AccessToken
) : suspend (FlowCollector<WxResp>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<WxResp>) {
        val refreshToken = accessToken.refresh_token
        // 从AndroidManifest的meta-data中读取WECHAT_APP_ID
        var weChatAppId = ""
        val context = AppContext.get()
        try {
            val applicationInfo = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // A missing key or NameNotFoundException leaves the id empty.
            applicationInfo.metaData?.get("WECHAT_APP_ID")?.toString()?.let { weChatAppId = it }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // Unlike the code exchange, refreshing sends no app secret.
        val wxResp = plugin.weChatApi.refreshToken(refreshToken, weChatAppId)

        if (!wxResp.isSuccess()) throw WxLoginException(wxResp)

        collector.emit(wxResp)
    }
}
