package com.garvevia.base.data.bean

import com.garvevia.base.data.net.DeviceIdHolder
import app.AppContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * description ：上报用户日志Data
 */

data class UploadLog(
    /**
     * 日志内容
     */
    val logContent: String,
    /**
     * 产品id
     */
    val productId: Int = DEFAULT_PRODUCT_ID,

    /**
     *  渠道号
     */
    val channelId: Int = AppContext.getApp().channelId(),
    /**
     * 设备唯一标识
     */
    val deviceId: String = DeviceIdHolder.deviceId,

    /**
     *  日志时间（格式：yyyy-MM-dd HH:mm:ss）
     */
    val logTime: String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date()),

    )
