/*
 * Syncs the logged-in member's profile with the login service and acts on the VIP flag it returns.
 * A VIP gets a toast and the host activity finishes; anyone else gets a not-VIP toast.
 */
package com.garvevia.base.base.buyvip

import com.garvevia.commonbase.bean.MemberUserInfo
import com.garvevia.commonbase.plugin.login.LoginPlugin
import com.garvevia.commonbase.plugin.login.PlatformUserInfo
import kotlinx.coroutines.CoroutineScope
import state.LoginStateHolder
import util.ToastUtil

internal class VipStatusChecker(
    private val activity: BaseBuyVipActivity<*, *>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p: CoroutineScope) {
        // The stored user is force-unwrapped and cast, so this throws when no one is logged in or
        // the value is not a MemberUserInfo.
        LoginStateHolder.userInfo.value!!.let {
            val memberUserInfo = it as MemberUserInfo
            LoginPlugin.loginService.syncMemberInfo(
                activity.baseApi,
                PlatformUserInfo(
                    memberUserInfo.openid,
                    memberUserInfo.nickname,
                    memberUserInfo.avatar,
                    memberUserInfo.login_type
                )
            )
        }?.run {
            // A null sync result skips this block, so no toast appears and the activity stays
            // open.
            if (isVip) {
                ToastUtil.showToast(activity, "您已是vip")
                activity.requireActivity().finish()
            } else {
                ToastUtil.showToast(activity, "您还不是vip")
            }
        }
    }
}
