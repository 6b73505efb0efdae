package com.garvevia.commonbase.plugin.login

import android.content.Intent
import androidx.activity.ComponentActivity

/**
 * 登录插件基类：QQ、微信登录各自实现
 */
abstract class LoginPlugin : ILoginPlugin {
    /** 发起登录的页面 */
    @JvmField
    var activity: ComponentActivity? = null

    abstract fun initSdk()

    abstract fun restoreSession()

    abstract fun login2(activity: ComponentActivity)

    abstract fun logout2()

    open fun handleActivityResult2(requestCode: Int, data: Intent?): Boolean = false

    companion object {
        /** 登录后同步会员信息 */
        val memberInfoSyncer = MemberInfoSyncer()
        val loginService get() = memberInfoSyncer
    }
}
