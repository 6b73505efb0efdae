/*
 * Holds the fields of a base-data report; each default is evaluated per construction, so omitted
 * fields reflect app state at that moment.
 */
package com.garvevia.base.data.bean

import com.bumptech.glide.c
import com.garvevia.base.data.net.DeviceIdHolder
import app.AppContext

/**
 * description ：上报用户基础信息Data
 */

data class UploadBaseData(
    val is_blacklist: Int = if (c.e(AppContext.getApp()).getBoolean("userAuditing", false)){
        /**
         * A stored userAuditing flag of true gives 1; false or absent gives 0.
         */
        1
    }else{
        0
    },
    /**
     * 设备唯一标识
     */
    val device_id: String = DeviceIdHolder.deviceId,

    /**
     * 产品id
     */
    val app_id: Int = 284,

    /**
     *  渠道号
     */
    val channel_id: Int = AppContext.getApp().channelId(),


    /**
     * app版本号
     */
    val app_version: String = AppContext.getApp().packageManager.getPackageInfo(AppContext.getApp().packageName,0).versionName

)
