/*
 * Clickable span for agreement text. Mode 0 opens the user agreement URL held by BaseMineFragment,
 * and any other mode opens a fixed member agreement page. Both modes draw the link without an
 * underline.
 */
package com.garvevia.base.base.buyvip

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.garvevia.base.base.BaseMineFragment
import util.WebNavigator as WebPageLauncher

internal class AgreementClickSpan(
    private val activity: BaseBuyVipActivity<*, *>,
    private val mode: Int
) : ClickableSpan() {
    override fun onClick(widget: View) {
        when (mode) {
            0 -> {
                WebPageLauncher.open(activity, BaseMineFragment.userAgreementUrl)
            }
            else -> {
                WebPageLauncher.open(activity, "http://203.0.113.10/member-agreement.html")
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        when (mode) {
            0 -> {
                // The super call applies the default link colour and underline, so clearing the
                // underline afterwards keeps only the colour.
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
