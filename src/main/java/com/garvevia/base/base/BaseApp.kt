/*
 * Base Application that keeps a list of live activities through lifecycle callbacks, watches the
 * whole process for returns from background, and resolves the channel and ad configuration. The
 * channel ID maps the resolved channel name through AppConstants.configMap.
 */
package com.garvevia.base.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.ProcessLifecycleOwner
import app.AppContext
import com.garvevia.base.ad.IAdConfig
import com.umeng.commonsdk.utils.UMUtils
import injection.SingletonComponentImpl
import util.DependencyLocator

abstract class BaseApp : Application() {

    // 当前存活的 Activity，按创建顺序
    val activities = mutableListOf<Activity>()

    /**
     * Exposes the same list object read-only, so it reflects later adds and removes.
     */
    val activityStack: List<Activity>
        get() = activities

    override fun onCreate() {
        super.onCreate()
        AppContext.application = this
        registerActivityLifecycleCallbacks(object : ActivityLifecycleAdapter() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activities.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                activities.remove(activity)
            }
        })
        // 从后台返回时判断是否展示开屏广告
        ProcessLifecycleOwner.get().lifecycle.addObserver(BackgroundReturnObserver(this))
    }

    // 渠道名：归因写入的渠道优先，否则为清单中的友盟渠道
    fun getUserChannel(): String =
        com.bumptech.glide.c.e(this).getString("channel", null) ?: UMUtils.getChannelByXML(this)

    /**
     * Names missing from the map fall back to 0, the same ID as "official"; e.g. "huawei" gives 9,
     * "beta" gives 0.
     */
    fun getChannelId(): Int = AppConstants.configMap[getUserChannel()] ?: 0

    fun channelId(): Int = getChannelId()

    fun channel(): Int = getChannelId()

    fun adConfig(): IAdConfig =
        DependencyLocator.get(this, SingletonComponentImpl::class.java).adConfigProvider.get()

    /**
     * The cast is unchecked: a T that doesn't match the configured IAdConfig throws
     * ClassCastException where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : IAdConfig> getAdManager(): T = adConfig() as T

    companion object {
        val instance: BaseApp
            get() = AppContext.getInstance()
        val application: BaseApp
            get() = AppContext.getInstance()
    }
}
