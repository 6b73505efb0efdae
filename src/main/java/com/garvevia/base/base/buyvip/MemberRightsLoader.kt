package com.garvevia.base.base.buyvip

import androidx.databinding.ViewDataBinding
import kotlinx.coroutines.CoroutineScope
import util.ToastUtil

internal class MemberRightsLoader(
    private val activity: BaseBuyVipActivity<ViewDataBinding, BaseBuyVipViewModel>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p: CoroutineScope) {
        activity.getBuyViewModel().loadGoodsList().onFailure {
            it.printStackTrace()
            ToastUtil.showToast(activity, "获取会员权益列表失败，请稍后再试")
        }
    }
}
