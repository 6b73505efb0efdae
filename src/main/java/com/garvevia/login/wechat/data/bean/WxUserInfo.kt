package com.garvevia.login.wechat.data.bean

/**
 * 微信用户信息
 */
class WxUserInfo(val openid: String, val nickname: String, val headimgurl: String) : WxResp()
