/*
 * Clickable span for the privacy dialog text. A click opens one of two agreement pages through
 * WebNavigator, chosen by type, and the span is drawn without an underline.
 */
package com.garvevia.base.base

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import util.WebNavigator

// type 0 opens the user agreement, any other value the privacy statement
class PrivacyClickableSpan(val activity: BaseSplashActivity, val type: Int):
    ClickableSpan() {

    override fun onClick(widget: View) {
        when (type) {
            0 -> WebNavigator.open(activity, BaseMineFragment.userAgreementUrl)
            else -> WebNavigator.open(activity, BaseMineFragment.privacyListUrl)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        when (type) {
            0 -> {
                // super runs first because ClickableSpan's default turns the underline on;
                // clearing it afterwards is what keeps the text plain.
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
            else -> {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
    }
}
