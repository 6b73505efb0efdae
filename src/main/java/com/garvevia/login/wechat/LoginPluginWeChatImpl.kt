/*
 * WeChat login plugin: initSdk registers the app with the WeChat SDK, login asks WeChat for
 * authorization, and restoreSession rebuilds a session from a cached AccessToken. memberFlow turns
 * an authorization step into member info: it maps the emitted AccessToken to WeChat user info,
 * then syncs that with the server. initSdk must run before login, because wxApi is assigned only
 * there.
 */
package com.garvevia.login.wechat

import android.app.Application
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import cache.CacheStore
import com.garvevia.base.data.net.ApiService
import com.garvevia.commonbase.bean.MemberUserInfo
import com.garvevia.commonbase.plugin.login.LoginPlugin
import com.garvevia.login.wechat.data.bean.AccessToken
import com.garvevia.login.wechat.data.bean.WxResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import state.LoginStateHolder
import wechat.WeChatApi

/**
 * 微信登录
 */
class LoginPluginWeChatImpl(
    private val application: Application,
    private val baseApi: ApiService,
    val weChatApi: WeChatApi
) : LoginPlugin() {
    lateinit var wxApi: IWXAPI

    /**
     * 初始化SDK：从AndroidManifest的meta-data中读取WECHAT_APP_ID并注册
     */
    override fun initSdk() {
        val appId = application.packageManager
            .getApplicationInfo(application.packageName, PackageManager.GET_META_DATA)
            .metaData?.get("WECHAT_APP_ID")?.toString().orEmpty()
        // An absent or empty meta-data value throws IllegalArgumentException here, before wxApi is
        // assigned.
        require(appId.isNotEmpty()) { "没有在gradle.properties中设置WECHAT_APP_ID" }
        wxApi = WXAPIFactory.createWXAPI(application, appId, true)
        wxApi.registerApp(appId)
    }

    /**
     * 自动登录：用缓存的refresh_token刷新授权
     */
    override fun restoreSession() {
        // With no cached token, the method returns at once.
        val accessToken = CacheStore.get(AccessToken::class.java) ?: return
        // GlobalScope keeps the refresh running after any screen closes, and errors go to
        // WeChatRefreshErrorHandler instead of reaching the caller.
        GlobalScope.launch(Dispatchers.Main) {
            memberFlow(WeChatRefreshTokenFlow(this@LoginPluginWeChatImpl, accessToken))
                .catch(WeChatRefreshErrorHandler(this@LoginPluginWeChatImpl))
                .collect()
        }
    }

    /**
     * 拉起微信授权，授权code由WXEntryActivity收到
     */
    override fun login(activity: ComponentActivity) {
        this.activity = activity
        wxApi.sendReq(SendAuth.Req().apply { scope = "snsapi_userinfo" })
    }

    override fun logout() {
        CacheStore.delete(AccessToken::class.java)
        CacheStore.delete(MemberUserInfo::class.java)
        // postValue lets observers such as MineUserLayout see the logged-out state even when
        // logout runs off the main thread.
        LoginStateHolder.userInfo.postValue(null)
    }

    /**
     * 授权结果 -> 微信用户信息 -> 会员信息
     */
    internal fun memberFlow(authorize: suspend (FlowCollector<WxResp>) -> Unit): Flow<MemberUserInfo?> =
        flow(authorize)
            .transform { WeChatUserInfoMapper(this, this@LoginPluginWeChatImpl).emit(it as AccessToken) }
            .map { LoginPlugin.memberInfoSyncer.syncMemberInfo(baseApi, it) }
}
