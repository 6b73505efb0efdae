/*
 * Loads the membership goods list through the activity's buy view model, and on failure prints the
 * stack trace and shows an error toast.
 */
package com.garvevia.base.base.buyvip

import kotlinx.coroutines.CoroutineScope
import util.ToastUtil

internal class MemberRightsLoader(
    private val activity: BaseBuyVipActivity<*, *>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p: CoroutineScope) {
        activity.buyViewModel.loadGoodsList().onFailure {
            it.printStackTrace()
            ToastUtil.showToast(activity, "获取会员权益列表失败，请稍后再试")
        }
    }
}
