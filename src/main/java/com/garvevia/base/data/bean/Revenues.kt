/*
 * Holds a revenue amount; device id, channel id and product id default to the current holder, app
 * and DEFAULT_PRODUCT_ID values.
 */
package com.garvevia.base.data.bean

import com.garvevia.base.data.net.ApiService
import app.AppContext

data class Revenues(val revenue:Double, val deviceId:String = ApiService.holder.deviceId, val channelId:Int = AppContext.getInstance().getChannelId(), val product_id:Int = DEFAULT_PRODUCT_ID) {
}
