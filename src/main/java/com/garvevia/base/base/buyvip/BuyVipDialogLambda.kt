/*
 * Casts its untyped constructor arguments to fit the mode and runs one of four handlers when
 * invoked with one argument. Mode 0 and the fallback both close a bottom sheet, tick a checkable
 * agreement view and then run a callback; they differ only in whether the screen is a buy-VIP or a
 * login activity. Mode 1 launches a home input request through the view model, and mode 2 fills a
 * template list from search results.
 */
package com.garvevia.base.base.buyvip

import android.view.View
import android.widget.Checkable
import com.garvevia.base.base.BaseAdapter
import com.garvevia.base.base.login.BaseLoginActivity
import com.evrorex.wosjwd.data.bean.SearchResultData
import com.evrorex.wosjwd.data.bean.TemplateDoc
import com.evrorex.wosjwd.module.base.MyBaseViewModel
import com.evrorex.wosjwd.module.doc.DocActionCallback
import com.evrorex.wosjwd.module.home.HomeEditorCallback
import com.evrorex.wosjwd.module.home.HomeInputRequest
import com.evrorex.wosjwd.module.home.HomeModelCallback
import com.evrorex.wosjwd.module.home.HomeViewModel
import com.evrorex.wosjwd.module.template.TemplateListFragment
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

// One callback class shared by several screens; mode picks the handler that runs.
@Suppress("UNCHECKED_CAST")
internal class BuyVipDialogLambda(
    private val mode: Int,
    private val target: Any?,
    private val context: Any?,
    private val extra: Any?
) : Function1<Any?, Any?> {
    /**
     * Each branch casts without checks, so a mode paired with mismatched target, context or extra
     * throws ClassCastException at call time.
     */
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                val it = p1 as View
                val dialog = target as QMUIBottomSheet
                val activity = context as BaseBuyVipActivity<*, *>
                val onShowWebAgreement = extra as (() -> Unit)
                // The sheet is dismissed and the agreement box checked before the callback runs,
                // so the callback sees the agreement as accepted.
                dialog.dismiss()
                (activity.agreementText as Checkable).setChecked(true)
                onShowWebAgreement.invoke()
            }
            1 -> {
                val input = p1 as String
                val viewModel = target as HomeViewModel
                val argument = context as String
                val editor = extra as HomeEditorCallback
                // The request is launched first, and its success and error handlers are assigned
                // afterwards on the returned object.
                val request = MyBaseViewModel.launchRequest(viewModel, HomeInputRequest(viewModel, argument, input))
                request.onSuccess = DocActionCallback(2, editor, viewModel)
                request.onError = HomeModelCallback(viewModel, 2)
                Unit
            }
            2 -> {
                val it = p1 as SearchResultData
                val contentType = target as String
                val data = context as BaseAdapter<TemplateDoc>
                val fragment = extra as TemplateListFragment
                // Any content type other than the three search keys yields an empty list, which
                // clears the adapter and shows the empty view.
                val list = when (contentType) {
                    "search_excel" -> it.excelRes
                    "search_ppt" -> it.pptRes
                    "search_word" -> it.wordRes
                    else -> emptyList()
                }
                data.submitList(list)
                // The empty view follows the submitted list: it is visible when the list has no
                // items and hidden otherwise.
                fragment.binding.emptyView.setVisibility(if (list.isEmpty()) View.VISIBLE else View.GONE)
            }
            else -> {
                // Same steps as mode 0, but the agreement view comes from a login activity's
                // getAgreementView.
                val it = p1 as View
                val dialog = target as QMUIBottomSheet
                val activity = context as BaseLoginActivity<*>
                val onShowWebAgreement = extra as (() -> Unit)
                dialog.dismiss()
                (activity.getAgreementView() as Checkable).setChecked(true)
                onShowWebAgreement.invoke()
            }
        }
    }
}
