/*
 * Turns a created order into a one-item flow of its status: it pays with the order's pay info,
 * then queries that order's status once.
 */
package com.garvevia.commonbase.plugin.pay

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class CreateOrderFlow(private val plugin: BasePayPlugin, private val activity: androidx.activity.ComponentActivity) :
    suspend (com.garvevia.base.data.bean.OrderCreate.Order) -> Flow<Any?> {
    override suspend fun invoke(order: com.garvevia.base.data.bean.OrderCreate.Order): Flow<Any?> {
        val payinfo = order.payinfo
        // The pay result is not used, and the status query runs only after pay returns.
        plugin.pay(activity, payinfo)
        val orderNo = order.order_no
        return flowOf(plugin.api.getOrderStatus(orderNo).data)
    }
}
