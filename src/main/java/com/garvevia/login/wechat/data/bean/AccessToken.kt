package com.garvevia.login.wechat.data.bean

/**
 * 微信授权凭证
 */
class AccessToken(val access_token: String, val refresh_token: String, val openid: String) : WxResp()
