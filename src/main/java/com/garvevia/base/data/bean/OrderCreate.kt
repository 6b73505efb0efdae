/*
 * Describes an order as three data shapes: the fields used to create one, the order that results,
 * and its payment status. Defaults for openid, product id and channel id are read when an instance
 * is built. Payment state is an Int limited to the OrderPayStatus codes.
 */
package com.garvevia.base.data.bean

import com.garvevia.base.util.UserSessionState
import com.garvevia.commonbase.bean.MemberUserInfo
import app.AppContext

/** Product id sent to the backend with orders and revenue reports. */
internal const val DEFAULT_PRODUCT_ID = 284

/**
 * Omitting openid needs a MemberUserInfo already in the session LiveData; if the value is null, !!
 * throws, and another type fails the cast.
 */
data class OrderCreate(val product_name:String,val amount:Int,val openid:String = (UserSessionState.getUserInfoLiveData().value!! as MemberUserInfo).openid,val product_id:Int = DEFAULT_PRODUCT_ID,val channel_id:Int = AppContext.getInstance().getChannelId()) {
    data class Order(val order_no:String, val payinfo: String, val amount:Int, val expire_time:List<Int>)

    /**
     * pay_status carries one of the five OrderPayStatus codes, from 0 (WAITING_PAY) to 4
     * (PAY_RETURN_PART).
     */
    data class OrderStatus(val order_no:String, @OrderPayStatus val pay_status:Int, val pay_status_text:String, val amount:Int, val trade_no:String, val pay_time:List<Int>) {
        @Retention(AnnotationRetention.RUNTIME)
        annotation class OrderPayStatus{
            companion object{
                const val WAITING_PAY = 0
                const val HAVE_PAID = 1
                const val PAY_FAILED = 2
                const val PAY_RETURN_ALL = 3
                const val PAY_RETURN_PART = 4
            }
        }
    }
}
