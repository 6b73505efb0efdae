/*
 * Base login screen: the agreement view works as a checkbox, the QQ and WeChat buttons run their
 * LoginPlugin only after agreement, and the screen finishes with RESULT_OK once
 * LoginStateHolder.userInfo is non-null. The lateinit plugin fields must be set before a button is
 * tapped or a result arrives.
 */
package com.garvevia.base.base.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.AppContext
import com.garvevia.base.R
import com.garvevia.base.base.BaseVmActivity
import com.garvevia.base.base.buyvip.BuyVipDialogLambda
import com.garvevia.base.base.buyvip.SheetDismissHandler
import com.garvevia.base.data.net.ApiService
import com.garvevia.base.databinding.DialogLoginAgreementBinding
import com.garvevia.commonbase.plugin.login.LoginPlugin
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import state.LoginStateHolder
import java.util.Optional

/**
 * 登录页：勾选协议后用QQ或微信登录，登录成功后返回 RESULT_OK
 */
abstract class BaseLoginActivity<T : ViewDataBinding> : BaseVmActivity<T>() {
    lateinit var loginPlugin: Optional<LoginPlugin>
    lateinit var weChatLoginPlugin: Optional<LoginPlugin>
    lateinit var apiService: ApiService

    /**
     * The login_agreement view must be both a TextView and Checkable, e.g. a CheckBox, or the
     * casts below throw.
     */
    fun getAgreementView(): View = findViewById(R.id.login_agreement)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val agreement = getAgreementView() as TextView
        agreement.text = "我已阅读并同意《用户协议》、《隐私政策》"
        agreement.setOnClickListener { (it as Checkable).toggle() }
        // Optional.get throws NoSuchElementException when no plugin is present.
        AppContext.onClick(findViewById(R.id.login_by_qq)) { afterAgreed { loginPlugin.get().login(this) } }
        AppContext.onClick(findViewById(R.id.login_by_wechat)) { afterAgreed { weChatLoginPlugin.get().login(this) } }
        LoginStateHolder.userInfo.observe(this) {
            // Null updates are ignored; any non-null user ends the screen.
            if (it != null) {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    /** 未勾选协议时先弹出协议确认框，同意后再登录 */
    private fun afterAgreed(login: () -> Unit) {
        if ((getAgreementView() as Checkable).isChecked) {
            login()
            return
        }
        // A new sheet is built on each unchecked tap; only the confirm handler receives login, so
        // the cancel button never starts it.
        val sheetBinding: DialogLoginAgreementBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.dialog_login_agreement, null, false)
        val sheet = QMUIBottomSheet(this)
        sheet.addContentView(sheetBinding.root)
        sheetBinding.content.text = "请阅读并同意《用户协议》、《隐私政策》"
        AppContext.onClick(sheetBinding.cancel, SheetDismissHandler(sheet, 0))
        AppContext.onClick(sheetBinding.confirm, BuyVipDialogLambda(3, sheet, this, login))
        sheet.show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to loginPlugin, the QQ one, whatever the request code;
        // weChatLoginPlugin gets none here.
        loginPlugin.get().handleActivityResult(requestCode, data)
    }
}
