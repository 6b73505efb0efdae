/*
 * Serves as a flow body that exchanges a WeChat authorization code for an access token. It reads
 * WECHAT_APP_ID and WECHAT_APP_SECRET from manifest meta-data, then calls
 * plugin.weChatApi.getAccessToken. The response is emitted only when isSuccess holds. Otherwise it
 * throws WxLoginException carrying the response, so a catch handler can read its errcode.
 */
package com.garvevia.login.wechat

import android.content.pm.PackageManager
import app.AppContext
import com.garvevia.login.wechat.data.bean.WxLoginException
import com.garvevia.login.wechat.data.bean.WxResp
import kotlinx.coroutines.flow.FlowCollector

/**
 * 用授权code换取access_token，成功后发送结果
 */
internal class WeChatCodeLogin(
    private val plugin: LoginPluginWeChatImpl,
    private val code: String
) : suspend (FlowCollector<WxResp>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<WxResp>) {
        // 从AndroidManifest的meta-data中读取WECHAT_APP_ID和WECHAT_APP_SECRET
        var weChatAppId = ""
        // Each key is read in its own try, so a failed lookup leaves only that value empty.
        AppContext.get().let { context ->
            try {
                val applicationInfo = context.packageManager
                    .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                applicationInfo.metaData?.get("WECHAT_APP_ID")?.toString()?.let { weChatAppId = it }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
        var weChatAppSecret = ""
        AppContext.get().let { context ->
            try {
                val applicationInfo = context.packageManager
                    .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                applicationInfo.metaData?.get("WECHAT_APP_SECRET")?.toString()
                    ?.let { weChatAppSecret = it }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
        // Empty id or secret values are passed to the API unchanged.
        plugin.weChatApi.getAccessToken(code, weChatAppId, weChatAppSecret).let {
            if (!it.isSuccess()) throw WxLoginException(it)
            // The flow emits at most one value.
            collector.emit(it)
        }
    }
}
