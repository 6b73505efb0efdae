/*
 * Handles the result of QQ authorization. On success it stores the openid and token on the
 * plugin's shared Tencent instance and saves the session. It then shows a loading dialog and runs
 * QqLoginFlow in that dialog's lifecycle scope. Errors and cancels become short toasts, and
 * warnings are only printed. Every path uses plugin.activity, so login must have set the activity
 * before the SDK calls back.
 */
package com.garvevia.login.qq

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.garvevia.base.base.DialogCancelListener
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * QQ登录IUiListener回调结果处理类
 */
internal class QqLoginCallback(
    private val plugin: QqLoginPlugin
) : IUiListener {
    /**
     * QQ授权结果
     * @param response JSONObject or other type of response object
     */
    override fun onComplete(response: Any?) {
        // The cast requires the SDK to pass a JSONObject; any other type throws here before
        // anything is stored.
        response as JSONObject
        val openId = response.optString("openid")
        // The openid is kept in a local as well, because the login flow below receives it
        // directly.
        plugin.mTencent.openId = openId
        plugin.mTencent.setAccessToken(
            response.optString("access_token"),
            response.optString("expires_in")
        )
        //缓存起来，以便重新打开时自动登录
        plugin.mTencent.saveSession(response)
        val dialog = QMUITipDialog.Builder(plugin.activity)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("正在登录中，请稍候")
            .create(true)
        dialog.show()
        // The job runs in the dialog's lifecycleScope, so it is cancelled when that lifecycle is
        // destroyed.
        val job = dialog.lifecycleScope.launch(block = QqLoginFlow(plugin, openId, dialog))
        // Cancelling the dialog passes the running job to DialogCancelListener.
        dialog.setOnCancelListener(DialogCancelListener(job, 1))
    }

    override fun onError(error: UiError?) {
        Toast.makeText(
            plugin.activity,
            "QQ登录失败，错误码：${error!!.errorCode}",
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onCancel() {
        Toast.makeText(plugin.activity, "您取消了QQ登录", Toast.LENGTH_SHORT).show()
    }

    override fun onWarning(p0: Int) {
        println("LoginActivity.onWarning")
        println("p0 = [${p0}]")
    }
}
