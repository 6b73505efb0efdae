/*
 * Handles clicks on the buy screen. Any non-zero clickType launches VipStatusChecker. clickType 0
 * runs LoginThenPayAction at once if the agreement box is checked; otherwise it shows a bottom
 * sheet with the agreement text, and the sheet's confirm button hands the same action to
 * BuyVipDialogLambda.
 */
package com.garvevia.base.base.buyvip

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Checkable
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.garvevia.base.R
import com.garvevia.base.base.LoginThenPayAction
import com.garvevia.base.databinding.DialogLoginAgreementBinding
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import app.AppContext
import kotlinx.coroutines.launch

class PayClickHandler(val activity: BaseBuyVipActivity<*, *>, private val clickType: Int): (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        p1 as View
        if (this.clickType != 0) {
            activity.lifecycleScope.launch(block = VipStatusChecker(activity))
        } else {
            // Created up front so the checked path and the sheet's confirm button share one
            // action.
            val onAgreed = LoginThenPayAction(1, activity)
            val checkable: Checkable = activity.agreementText
            // The agreement must be accepted before continuing
            if (!checkable.isChecked) {
                // Inflated without a parent because the sheet adds the root as its content.
                val dialogLoginAgreementBinding: DialogLoginAgreementBinding = DataBindingUtil.inflate(
                    activity.layoutInflater, R.layout.dialog_login_agreement, null, false
                )
                val qMUIBottomSheet = QMUIBottomSheet(activity.requireContext())
                qMUIBottomSheet.addContentView(dialogLoginAgreementBinding.root)
                // Uses the prefix 请 in place of the 我已 shown next to the check box.
                dialogLoginAgreementBinding.content.text = activity.buildAgreementText("请")
                // Without a LinkMovementMethod, the agreement spans would not respond to taps.
                dialogLoginAgreementBinding.content.movementMethod = LinkMovementMethod()
                val cancel = dialogLoginAgreementBinding.cancel
                // Cancel only dismisses the sheet and does not continue to pay.
                AppContext.onClick(cancel, SheetDismissHandler(qMUIBottomSheet, 0))
                val confirm = dialogLoginAgreementBinding.confirm
                AppContext.onClick(confirm, BuyVipDialogLambda(0, qMUIBottomSheet, activity, onAgreed))
                qMUIBottomSheet.show()
            } else {
                onAgreed.invoke()
            }
        }
        return Unit
    }

}
