/*
 * On click, finishes whatever activity.requireActivity() returns; while activity is still null,
 * clicks do nothing.
 */
package com.evrorex.wosjwd.databinding

import android.view.View
import com.evrorex.wosjwd.module.main.BuyVipActivity

/** 关闭按钮：关闭购买会员页 */
class BuyVipCloser : View.OnClickListener {
    var activity: BuyVipActivity? = null

    override fun onClick(v: View) {
        activity?.requireActivity()?.finish()
    }
}
