/*
 * Holds per-device flags for ad display, audit and blacklist state, plus a nested request whose
 * defaults collect device ID, product, channel and app version code.
 */
package com.garvevia.base.data.bean

import com.garvevia.base.data.net.DeviceIdHolder
import app.AppContext

/**
 * With no arguments, show_ad is false while is_audit and is_blacklisted are true.
 */
data class DeviceConfig(
    // 是否展示广告
    var show_ad: Boolean = false,

    // 是否处于审核状态
    val is_audit: Boolean = true,

    // 是否命中黑名单
    var is_blacklisted: Boolean = true,

    // 命中原因
    val blacklist_reason: String = "默认",

    // 命中匹配类型
    val blacklist_match_type: String = "",

    // 是否为自然量（未归因）
    val is_organic: Boolean = false,

    // 屏蔽原因代码
    val block_reason: String = "",

    // 审核状态
    val audit_status: Int = 1
) {
    /**
     * Defaults are evaluated at each construction, so building Req reads DeviceIdHolder and
     * AppContext at that moment.
     */
    data class Req(
        val deviceId: String = DeviceIdHolder.deviceId,
        // 产品ID
        val productId: Int = DEFAULT_PRODUCT_ID,
        // 用户注册来源渠道ID
        val channelId: Int = AppContext.getInstance().getChannelId(),
        val versionCode: Int =AppContext.getInstance().packageManager.getPackageInfo(AppContext.getInstance().packageName, 0).versionCode
    )
}
