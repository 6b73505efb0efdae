package com.garvevia.base.data.bean

/**
 * @Description: 是否是黑名单
 */
data class BlackList(
    val is_blacklisted: Boolean,
    val reason: String,
    val match_type: String,
)
