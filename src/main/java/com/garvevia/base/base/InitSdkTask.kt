/*
 * Runs the SDK setup for the splash screen in one fixed order. The device id comes first, since
 * crash reporting and the campaign lookup use it. Then come a one-time channel lookup and the
 * ATSDK start with channel and sub-channel. After that it refreshes the local config and restores
 * the QQ and WeChat sessions. The splash ad load runs last.
 */
package com.garvevia.base.base

import com.anythink.core.api.ATSDK
import com.garvevia.base.ad.SplashAdManager
import com.garvevia.base.data.bean.DEFAULT_PRODUCT_ID
import com.garvevia.base.data.net.ApiService
import com.garvevia.base.di.AppComponent
import com.google.gson.JsonNull
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.commonsdk.utils.UMUtils
import injection.AppEntryPoint
import util.DependencyLocator
import app.AppContext

class InitSdkTask(private val activity: BaseSplashActivity) {

    suspend fun run() {
        ApiService.holder.fetchDeviceId()
        CrashReport.setDeviceId(activity, ApiService.holder.deviceId)
        CrashReport.setUserId(ApiService.holder.deviceId)

        //更新渠道号标配
        val channel = com.bumptech.glide.c.e(activity).getString("channel", null)
        // The lookup runs only while no "channel" is stored. Since "channel" is written only for
        // ads installs, other huawei installs repeat the request on each launch.
        if (channel.isNullOrEmpty()) {
            val umengChannel = UMUtils.getChannelByXML(AppContext.getInstance())
            if (umengChannel == "huawei") {
                val data = runCatching {
                    activity.baseApi.getCampaignId(
                        ApiService.holder.deviceId,
                        AppContext.getInstance().getChannelId(), DEFAULT_PRODUCT_ID
                    )!!.data
                }
                // runCatching catches both a failed request and a null response hitting the !!,
                // and in either case the stored values stay as they were.
                if (data.isSuccess) {
                    val jsonObject = data.getOrThrow()
                    com.bumptech.glide.c.e(activity).edit().apply {
                        if (jsonObject["isFromHuaweiAds"].asBoolean) {
                            putString("channel", "ads")
                        }
                        val campaignId = jsonObject["campaignId"]
                        // The key may be absent (null) or present as JSON null; only a real value
                        // is saved as "sub_channel".
                        if (campaignId != null && campaignId !is JsonNull) {
                            putString("sub_channel", campaignId.asString)
                        }
                    }.apply()
                }
            }
        }

        AppContext.getInstance()
            .getAdManager<SplashAdManager>()

        //初始化融合广告sdk
        val application = AppContext.getInstance()
        val logEnable =
            DependencyLocator.get(application, AppComponent::class.java).loggable()
        //设置渠道标配
        ATSDK.start()
        ATSDK.setChannel(application.getUserChannel())
        com.bumptech.glide.c.e(application).getString("sub_channel", null)?.let { sc ->
            ATSDK.setSubChannel(sc)
        }

        ATSDK.setNetworkLogDebug(logEnable)
        // The integration check runs only when the component reports logging as enabled, which is
        // the same flag that turns on ATSDK network log output.
        if (logEnable) {
            ATSDK.integrationChecking(application)
        }

        DependencyLocator.get(activity, AppComponent::class.java).readDeviceId()

        //更新本地配置
        activity.serviceConfig.refresh(true)

        //恢复上次的登录
        DependencyLocator.get(activity, AppEntryPoint::class.java).let {
            it.qqLoginPluginProvider.get().restoreSession()
            it.weChatLoginPluginProvider.get().restoreSession()
        }

        activity.iAdConfig.loadSplashAd(activity, 0)
    }
}
