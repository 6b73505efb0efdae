/*
 * Handles the callbacks that the WeChat SDK delivers to this activity, and turns a successful
 * authorization into a login with the returned code. onCreate and onNewIntent both pass the intent
 * to the plugin's wxApi, which calls onReq or onResp on this object. If wxApi cannot handle the
 * intent, the activity closes at once. A successful onResp shows a loading dialog and collects the
 * plugin's member flow for that code on lifecycleScope. Failures go to WeChatLoginErrorHandler,
 * results go to MemberInfoCollector, and the activity then finishes.
 */
package com.garvevia.login.wechat.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.garvevia.base.util.MemberInfoCollector
import com.garvevia.commonbase.plugin.login.LoginPlugin
import com.garvevia.login.wechat.LoginPluginWeChatImpl
import com.garvevia.login.wechat.WeChatCodeLogin
import com.garvevia.login.wechat.WeChatLoginErrorHandler
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import wechat.WeChatApi

/**
 * 接收微信授权结果：用code登录
 */
class WXEntryActivity : Hilt_WXEntryActivity(), IWXAPIEventHandler {
    lateinit var loginPlugin: LoginPlugin
    lateinit var weChatApi: WeChatApi

    /**
     * The cast runs on every read, so an injected plugin of any other type throws
     * ClassCastException at the first callback.
     */
    private val plugin get() = loginPlugin as LoginPluginWeChatImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!plugin.wxApi.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (!plugin.wxApi.handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        // A null response, a response that is not an auth response, or one with a failed code (for
        // example a cancel) closes the screen without a login.
        if (resp !is SendAuth.Resp || resp.errCode != BaseResp.ErrCode.ERR_OK) {
            finish()
            return
        }
        val dialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("正在登录中，请稍候")
            .create(true)
        dialog.show()
        lifecycleScope.launch {
            plugin.memberFlow(WeChatCodeLogin(plugin, resp.code))
                .catch(WeChatLoginErrorHandler(this@WXEntryActivity, dialog, plugin))
                .collect(MemberInfoCollector(2, dialog, this@WXEntryActivity))
            finish()
        }
    }
}
