/*
 * Shows the privacy consent dialog during splash and suspends until the producer scope is closed.
 * Both bracketed titles in the message become clickable spans. The dialog cannot be dismissed by
 * back or by an outside touch. Each button passes the scope to a DispatchingDialogAction, with
 * code 0 for decline and 1 for accept.
 */
package com.garvevia.base.base

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class PrivacyDialogFlow(private val activity: BaseSplashActivity) {
    suspend fun run(scope: ProducerScope<Any?>) {
        val builder = AlertDialog.Builder(activity)
        val message =
            SpannableString("为更好保障您的个人权益，请您在使用本应用前，仔细阅读《用户服务协议》和《隐私声明》，帮助您了解本应用如何收集、使用、传输、存储、保护您的个人信息。")
        var st = message.indexOf("《用户服务协议》")
        message.setSpan(
            PrivacyClickableSpan(activity, 0),
            st,
            st + "《用户服务协议》".length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        st = message.indexOf("《隐私声明》")
        message.setSpan(
            PrivacyClickableSpan(activity, 1),
            st,
            st + "《隐私声明》".length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        val dialog = builder.setMessage(message)
            .setCancelable(false)
            .setNegativeButton("不同意", DispatchingDialogAction(activity, scope, 0))
            .setPositiveButton("同意", DispatchingDialogAction(activity, scope, 1))
            .show()
        val messageView = dialog.findViewById<TextView>(android.R.id.message)
        // LinkMovementMethod routes taps on the message to the spans; without it, the clickable
        // titles would not respond.
        messageView?.setMovementMethod(LinkMovementMethod.getInstance())
        dialog.setCanceledOnTouchOutside(false)

        scope.awaitClose()
    }
}
