/*
 * Common status part of API response bodies: code, success flag and message.
 */
package com.garvevia.base.data.bean

/**
 * 接口返回体的通用部分
 */
interface IBaseBean {
    fun code(): Int

    fun isSuccess(): Boolean

    fun msg(): String
}
