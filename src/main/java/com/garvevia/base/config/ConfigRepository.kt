/*
 * Keeps the per-channel switch records and the device config fetched through ApiService. refresh
 * fills both, and shouldShowAd and getConfigInt look switches up through find. Until a refresh
 * stores data, they answer false and 0.
 */
package com.garvevia.base.config

import android.content.Context
import android.content.pm.ApplicationInfo
import com.garvevia.base.base.BaseApp
import com.garvevia.base.data.bean.DEFAULT_PRODUCT_ID
import com.garvevia.base.data.bean.DeviceConfig
import com.garvevia.base.data.bean.ServiceConfig
import com.garvevia.base.data.net.ApiService

/**
 * 开关配置（按渠道的服务端开关）与设备配置（是否展示广告、黑名单、自然量）
 */
class ConfigRepository(private val api: ApiService, private val context: Context) {

    var serviceConfigs: List<ServiceConfig> = emptyList()
        private set

    // 未取到设备配置前不展示广告
    var deviceConfig = DeviceConfig()
        private set

    /**
     * 拉取开关配置与设备配置，force 为 false 时已有配置则不再拉取
     */
    suspend fun refresh(force: Boolean) {
        // Unless forced, any stored switch list skips both fetches; an empty list from the server
        // counts as none, so the next call fetches again.
        if (!force && serviceConfigs.isNotEmpty()) return
        // Each fetch fails on its own: an error, a null body or an application that is not a
        // BaseApp keeps the old value and does not stop the device fetch.
        runCatching {
            api.getServiceConfigs(DEFAULT_PRODUCT_ID, (context.applicationContext as BaseApp).getUserChannel())?.data?.records
        }.getOrNull()?.let { serviceConfigs = it }
        runCatching { api.getDeviceConfig(DeviceConfig.Req())?.data }.getOrNull()?.let { deviceConfig = it }
    }

    private fun find(key: String) = serviceConfigs.firstOrNull { it.key_name == key && !it.is_deleted }

    /**
     * 开关 key 是否允许展示广告：设备可展示广告，且开关对自然量/投放量打开
     */
    fun shouldShowAd(key: String): Boolean {
        val config = find(key) ?: return false
        if (!deviceConfig.show_ad || deviceConfig.is_blacklisted) return false
        // For example, with show_ad true, not blacklisted and is_organic true, the switch's
        // is_natural decides.
        return if (deviceConfig.is_organic) config.is_natural else config.is_delivery
    }

    // 开关的数值（description），没有时为 0
    fun getConfigInt(key: String): Int = find(key)?.description?.toIntOrNull() ?: 0

    companion object {
        // 正式环境：非 debuggable 包
        val isOnline: Boolean
            get() = BaseApp.instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE == 0
    }
}
