package com.garvevia.login.wechat

import cache.CacheStore
import com.garvevia.commonbase.plugin.login.ILoginPlugin
import com.garvevia.commonbase.plugin.login.PlatformUserInfo
import com.garvevia.login.wechat.data.bean.AccessToken
import com.garvevia.login.wechat.data.bean.WxLoginException
import com.garvevia.login.wechat.data.bean.WxUserInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * 缓存授权信息，再拉取微信用户信息并转换后发给下游
 */
internal class WeChatUserInfoMapper(
    private val downstream: FlowCollector<PlatformUserInfo>,
    private val plugin: LoginPluginWeChatImpl
) : FlowCollector<AccessToken> {

    override suspend fun emit(value: AccessToken) {
        CacheStore.save(AccessToken::class.java, value)

        val wxResp = plugin.weChatApi.getUserInfo(value.access_token, value.openid)

        if (!wxResp.isSuccess()) throw WxLoginException(wxResp)

        val wxUserInfo = wxResp as WxUserInfo

        downstream.emit(
            PlatformUserInfo(
                wxUserInfo.openid, wxUserInfo.nickname, wxUserInfo.headimgurl,
                ILoginPlugin.LoginType.WeChat
            )
        )
    }
}
