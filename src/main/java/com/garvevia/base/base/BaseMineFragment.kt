package com.garvevia.base.base

import androidx.databinding.ViewDataBinding
import com.garvevia.base.R
import com.garvevia.base.data.bean.Apps
import com.garvevia.base.page.PrivacyListActivity
import com.google.gson.Gson

abstract class BaseMineFragment<T : ViewDataBinding> : BaseVmFragment<T>() {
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
