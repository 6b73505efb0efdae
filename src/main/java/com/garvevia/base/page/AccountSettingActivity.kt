/*
 * Account settings screen whose logout button signs out of each login plugin that is present, then
 * closes the hosting activity.
 */
package com.garvevia.base.page

import android.os.Bundle
import android.view.View
import app.AppContext
import com.garvevia.base.databinding.ActivityAccountSettingBinding
import com.garvevia.commonbase.plugin.login.LoginPlugin
import dagger.hilt.android.AndroidEntryPoint
import java.util.Optional

/** 账号设置页面 */
@AndroidEntryPoint
class AccountSettingActivity : Hilt_AccountSettingActivity<ActivityAccountSettingBinding>() {
    /**
     * Both must be assigned before the button is tapped, because an unassigned lateinit throws; an
     * empty Optional is skipped.
     */
    lateinit var qqPlugin: Optional<LoginPlugin>
    lateinit var weChatPlugin: Optional<LoginPlugin>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 退出登录：各登录插件清除会话、缓存与登录状态
        AppContext.onClick(requireBinding().logout) {
            qqPlugin.ifPresent { it.logout() }
            weChatPlugin.ifPresent { it.logout() }
            requireActivity().finish()
        }
    }
}
