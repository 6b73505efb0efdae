/*
 * Provides the Mine page's entry points. openPage hosts a fragment class in FragmentAttachActivity
 * with an empty bundle, and openUserAgreement opens userAgreementUrl through WebNavigator. The
 * companion builds that URL once, from the OU value in the cached Apps JSON and the app name.
 */
package com.garvevia.base.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.garvevia.base.R
import com.garvevia.base.data.bean.Apps
import com.garvevia.base.page.PrivacyListActivity
import com.google.gson.Gson
import util.WebNavigator

abstract class BaseMineFragment<T : ViewDataBinding> : BaseVmFragment<T>() {
    /** Mine 页的入口: 在 FragmentAttachActivity 中打开 [page] 页面 (账号设置、意见反馈、隐私政策、开通会员) */
    fun openPage(page: Class<out Fragment>) = FragmentAttachActivity.start(requireContext(), page, Bundle())

    /** Mine 页的用户协议入口 */
    fun openUserAgreement() = WebNavigator.open(this, userAgreementUrl)

    companion object {
        // 从缓存中获取OU参数
        private val ou = runCatching {
            Gson().fromJson(
                com.bumptech.glide.c.e(BaseApp.instance).getString("apps", null),
                Apps::class.java
            ).ou
        }.getOrNull() ?: 2

        val userAgreementUrl =
            "http://203.0.113.10/user-agreement.html?OU=${ou}&productName=${BaseApp.instance.getString(R.string.app_name)}"
        val privacyListUrl = PrivacyListActivity.privacyPolicyUrl
    }
}
