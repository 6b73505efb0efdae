/*
 * Collector placed between an AccessToken flow and a PlatformUserInfo downstream. Each token is
 * cached, then used to fetch the WeChat profile. A failure throws WxLoginException, and success
 * forwards a PlatformUserInfo tagged WeChat.
 */
package com.garvevia.login.wechat

import cache.CacheStore
import com.garvevia.commonbase.plugin.login.ILoginPlugin
import com.garvevia.commonbase.plugin.login.PlatformUserInfo
import com.garvevia.login.wechat.data.bean.AccessToken
import com.garvevia.login.wechat.data.bean.WxLoginException
import kotlinx.coroutines.flow.FlowCollector

/**
 * 缓存授权信息，再拉取微信用户信息并转换后发给下游
 */
internal class WeChatUserInfoMapper(
    private val downstream: FlowCollector<PlatformUserInfo>,
    private val plugin: LoginPluginWeChatImpl
) : FlowCollector<AccessToken> {

    override suspend fun emit(value: AccessToken) {
        // Saving comes before the profile request, so the token stays cached even if getUserInfo
        // fails.
        CacheStore.save(AccessToken::class.java, value)

        val wxUserInfo = plugin.weChatApi.getUserInfo(value.access_token, value.openid)

        if (!wxUserInfo.isSuccess()) throw WxLoginException(wxUserInfo)

        downstream.emit(
            PlatformUserInfo(
                wxUserInfo.openid, wxUserInfo.nickname, wxUserInfo.headimgurl,
                ILoginPlugin.LoginType.WeChat
            )
        )
    }
}
