/*
 * Base reply type: isSuccess counts a null or zero errcode as success.
 */
package com.garvevia.login.wechat.data.bean

/**
 * 微信接口返回：出错时带 errcode、errmsg
 */
open class WxResp(val errcode: Int? = null, val errmsg: String? = null) {
    fun isSuccess() = errcode == null || errcode == 0
}
