package com.evrorex.wosjwd.module.main

import android.content.Context
import androidx.fragment.app.viewModels
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.evrorex.wosjwd.databinding.ActivityBuyVipBinding
import com.garvevia.base.base.buyvip.BaseBuyVipActivity
import com.garvevia.base.base.buyvip.BaseBuyVipViewModel
import injection.AppEntryPoint
import util.DependencyLocator
import java.util.Optional

/** 购买会员页（Fragment 页面，由 FragmentAttachActivity 承载） */
class BuyVipActivity : BaseBuyVipActivity<ActivityBuyVipBinding, BaseBuyVipViewModel>() {
    override val agreementText get() = requireBinding().payAgreement
    override val statusText get() = requireBinding().checkVip
    override val goodsContainer get() = requireBinding().payNow
    override val wechatPayView get() = requireBinding().wechatPay
    override val aliPayView get() = requireBinding().aliPay
    /**
     * The initializer runs on first access, which must come after onAttach has set baseApi.
     */
    override val buyViewModel: BaseBuyVipViewModel by viewModels {
        viewModelFactory { initializer { BaseBuyVipViewModel(createSavedStateHandle(), baseApi) } }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looked up from the application component on each attach, after super.onAttach, so these
        // are set before the ViewModel or views use them.
        val component = DependencyLocator.get(context, AppEntryPoint::class.java)
        baseApi = component.apiServiceProvider.get()
        aliPayPlugin = Optional.of(component.aliPayPluginProvider.get())
        // 微信支付没有插件，不显示
        wechatPayPlugin = Optional.empty<Any>()
    }
}
