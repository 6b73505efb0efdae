/*
 * Carries the profile a login platform returns, as input to member sync.
 */
package com.garvevia.commonbase.plugin.login

import com.garvevia.commonbase.plugin.login.ILoginPlugin.LoginType

data class PlatformUserInfo(
    val openid: String,
    val nickname: String,
    val avatar: String,
    val platform: LoginType
)
