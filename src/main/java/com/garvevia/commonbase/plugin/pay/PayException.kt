package com.garvevia.commonbase.plugin.pay

/**
 * 支付失败，message 为给用户的提示
 */
class PayException(message: String) : Exception(message)
