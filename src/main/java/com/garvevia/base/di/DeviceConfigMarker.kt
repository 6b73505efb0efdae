package com.garvevia.base.di

/**
 * 标记设备配置接口（配置服务的独立域名）
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class DeviceConfigMarker
