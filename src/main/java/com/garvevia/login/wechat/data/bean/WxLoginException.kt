package com.garvevia.login.wechat.data.bean

/**
 * 微信接口返回错误
 */
class WxLoginException(val wxResp: WxResp?) : Exception(wxResp?.errmsg)
