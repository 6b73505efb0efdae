package com.garvevia.base.data.bean

data class StoreConfigBean(
    val id: Int,                 // ID
    val activity_name: String,   // 活动名称
    val channel_id: Int,         // 渠道 ID
    val product_id: Int,         // 产品 ID
    val media_event: Int,        // 媒体事件
    val tracking_event: String,  // 追踪事件（可包含多个事件，用逗号分隔）
    val ltv_value: Int,          // LTV 值
    val callback_ratio: Int,     // 回调比例
    val window_period: Int,       // 窗口期
    val base_type: Int,           // 基准类型
    val status: Int,              // 状态
) {
    fun containsTrackingEvent(event: Int): Boolean {
        // Each comma-separated entry must be a bare integer: "3,5" matches 3 or 5, but an empty
        // string or "3, 5" makes toInt() throw.
        return tracking_event.split(",").map { it.toInt() }.contains(event)
    }
}
