/*
 * Waits for a logged-in session via UserSessionState.runWhenLoggedIn, then, if goods are selected,
 * shows a loading tip and runs BuyVipPayLauncher with that dialog inside the activity's
 * lifecycleScope.
 */
package com.garvevia.base.base

import androidx.lifecycle.lifecycleScope
import com.garvevia.base.base.buyvip.BaseBuyVipActivity
import com.garvevia.base.base.buyvip.BuyVipPayLauncher
import com.garvevia.base.util.UserSessionState
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.coroutines.launch

/** 同意协议后执行：登录后用选中的商品发起支付 */
class LoginThenPayAction(private val kind: Int, private val activity: BaseBuyVipActivity<*, *>) : () -> Unit {
    override fun invoke() {
        UserSessionState.runWhenLoggedIn {
            // With no selected goods nothing is shown or launched.
            activity.buyViewModel.selectedGoods.value?.let { goods ->
                val dialog = QMUITipDialog.Builder(activity.requireContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("请稍候")
                    .create(false)
                dialog.show()
                // The coroutine is cancelled with the activity's lifecycle.
                activity.lifecycleScope.launch { BuyVipPayLauncher(activity, goods).invoke(dialog) }
            }
        }
    }
}
