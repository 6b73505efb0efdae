/*
 * Mine tab on top of BaseMineFragment. The user header's click is registered through
 * AppContext.onClick with DocActionCallback kind 6, given the header view and the context. Each
 * entry row opens its page through openPage, or openUserAgreement for the agreement. stateCode is
 * a mutable static field that is not read in this class.
 */
package com.evrorex.wosjwd.module.main

import android.os.Bundle
import android.view.View
import app.AppContext
import com.evrorex.wosjwd.databinding.FragmentMineBinding
import com.evrorex.wosjwd.module.doc.DocActionCallback
import com.garvevia.base.base.BaseMineFragment
import com.garvevia.base.page.AccountSettingActivity
import com.garvevia.base.page.FeedbackActivity
import com.garvevia.base.page.PrivacyListActivity

/**
 * "我的"页：用户头部（未登录时点击去登录）、页面入口、原生广告位
 */
class MineFragment : BaseMineFragment<FragmentMineBinding>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val userLayout = requireBinding().userLayout
        // The callback receives the header view itself and the context, for use when the header is
        // clicked.
        AppContext.onClick(userLayout, DocActionCallback(6, userLayout, requireContext()))
        // 入口: 开通会员、账号设置、意见反馈、隐私政策、用户协议
        val binding = requireBinding()
        binding.mineBuyVip.setOnClickListener { openPage(BuyVipActivity::class.java) }
        binding.mineAccountSetting.setOnClickListener { openPage(AccountSettingActivity::class.java) }
        binding.mineFeedback.setOnClickListener { openPage(FeedbackActivity::class.java) }
        binding.minePrivacyList.setOnClickListener { openPage(PrivacyListActivity::class.java) }
        binding.mineUserAgreement.setOnClickListener { openUserAgreement() }
    }

    companion object {
        /**
         * JvmField exposes stateCode to Java as a plain static field on MineFragment, with no
         * getter.
         */
        @JvmField
        var stateCode = 0
    }
}
