/*
 * Base payment plugin: holds the shared API service and declares the suspending pay call.
 */
package com.garvevia.commonbase.plugin.pay

import com.garvevia.base.data.net.ApiService

/**
 * 支付 插件
 */
abstract class BasePayPlugin constructor(baseApi: ApiService) {
    val api: ApiService = baseApi

    abstract suspend fun pay(activity: androidx.activity.ComponentActivity, payinfo: String): Any?
}
