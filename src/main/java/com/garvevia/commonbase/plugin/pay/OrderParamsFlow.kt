/*
 * Suspend function that can be passed to flow(): it creates the order on the server and emits the
 * response's data once. Request errors reach the collector.
 */
package com.garvevia.commonbase.plugin.pay

import com.garvevia.base.data.bean.OrderCreate
import kotlinx.coroutines.flow.FlowCollector

/**
 * 下单：向服务端创建订单，发出订单（含 payinfo）
 */
class OrderParamsFlow(private val plugin: BasePayPlugin, private val productName: String, private val amount: Int) :
    suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(plugin.api.createOrder(OrderCreate(productName, amount)).data)
    }
}
