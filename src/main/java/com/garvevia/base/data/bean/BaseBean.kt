/*
 * Wraps a network response's status code, message and typed payload behind IBaseBean.
 */
package com.garvevia.base.data.bean

/**
 * @Description: 网络数据返回体
 */
data class BaseBean<T>(
    val code: Int,
    val message: String,
    val data: T
): IBaseBean{
    override fun code() = code

    /**
     * Only code 200 counts as success; 201 or any other value returns false.
     */
    override fun isSuccess() = code == 200

    override fun msg() = message
}
