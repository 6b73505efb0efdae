/*
 * Base screen for buying VIP. Subclasses supply the views and the view model, and onViewCreated
 * ties them together. It binds the view model and page, shows only the pay options whose plugin is
 * present, wires the click handlers and the agreement text, then launches MemberRightsLoader.
 * Picking a goods item stores it in the view model's selectedGoods.
 */
package com.garvevia.base.base.buyvip

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.garvevia.base.base.BaseVmFragment
import com.garvevia.base.base.ItemEventListener
import com.garvevia.base.data.bean.ChannelGroups
import com.garvevia.base.data.net.ApiService
import com.evrorex.wosjwd.BR
import app.AppContext
import kotlinx.coroutines.launch
import movement.CallbackLinkMovementMethod
import java.util.Optional

abstract class BaseBuyVipActivity<T : ViewDataBinding, VM : BaseBuyVipViewModel>
    : BaseVmFragment<T>(), ItemEventListener {
    abstract val agreementText : CheckedTextView
    abstract val statusText : TextView
    abstract val goodsContainer : ConstraintLayout
    abstract val wechatPayView : CheckedTextView
    abstract val aliPayView : CheckedTextView
    /**
     * Both plugin fields must be assigned before onViewCreated runs, or reading them throws. An
     * empty Optional hides the matching pay option.
     */
    lateinit var aliPayPlugin: Optional<*>
    lateinit var wechatPayPlugin: Optional<*>
    lateinit var baseApi: ApiService
    abstract val buyViewModel : BaseBuyVipViewModel

    /**
     * item must be a ChannelGroups, otherwise the cast throws ClassCastException.
     */
    final override fun onItemEvent(root: View, v: View, item: Any, position: Int) {
        buyViewModel.selectedGoods.value = item as ChannelGroups
    }
    /**
     * Returns the prefix plus the agreement sentence, with a clickable AgreementClickSpan on each
     * bracketed title: kind 0 for the first title and kind 1 for the second.
     */
    fun buildAgreementText(start: String): SpannableString {
        val spannableString = SpannableString.valueOf("${start}阅读并同意《用户协议》、《会员服务协议》")
        val i = spannableString.indexOf("《用户协议》")
        // The lengths 6 and 8 are the character counts of the two bracketed titles, brackets
        // included, so each span covers exactly one title. For example, with the prefix 我已 the
        // first title starts at index 7.
        spannableString.setSpan(AgreementClickSpan(this, 0), i, i + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        val i2 = spannableString.indexOf("《会员服务协议》")
        spannableString.setSpan(AgreementClickSpan(this, 1), i2, i2 + 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableString
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dataBinding = requireBinding()
        val viewModel = buyViewModel
        dataBinding.setVariable(BR.vm, viewModel)
        requireBinding().setVariable(BR.page, this)
        aliPayView.setVisibility(
            if (aliPayPlugin.isPresent()) View.VISIBLE
            else View.GONE
        )
        wechatPayView.setVisibility(
            if (wechatPayPlugin.isPresent()) View.VISIBLE
            else View.GONE
        )
        // Kind 0 starts the agreement-then-pay path and kind 1 starts the VIP status check.
        AppContext.onClick(goodsContainer, PayClickHandler(this, 0))
        AppContext.onClick(statusText, PayClickHandler(this, 1))
        agreementText.setText(buildAgreementText("我已"))
        // Gives the movement method CheckableToggleFunction kind 0, which toggles the Checkable it
        // receives.
        agreementText.setMovementMethod(CallbackLinkMovementMethod(CheckableToggleFunction(0)))
        // Runs in lifecycleScope, so the loader is cancelled along with this screen's lifecycle.
        this.lifecycleScope.launch(block = MemberRightsLoader(this))
    }

}
