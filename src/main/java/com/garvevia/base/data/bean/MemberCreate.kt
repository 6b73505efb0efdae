package com.garvevia.base.data.bean

import com.garvevia.commonbase.plugin.login.ILoginPlugin.LoginType

// 用户登录注册信息
data class MemberCreate(
    // 开放的唯一标识符
    val openid: String,
    // 登录类型
    val login_type:LoginType,
    // 昵称默认为空
    val nickname: String = "",
    // 产品 ID
    val product_id: Int = DEFAULT_PRODUCT_ID
)
