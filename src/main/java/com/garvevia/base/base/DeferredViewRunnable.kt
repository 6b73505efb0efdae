/*
 * For kind 0, sets the view's width to 360 dp through ToolbarFinder.dpToPx; for any other kind, it
 * only requests a new layout.
 */
package com.garvevia.base.base

import android.view.View
import util.ToolbarFinder

class DeferredViewRunnable(val view: View, private val kind: Int) : Runnable {
    override fun run() {
        if (kind != 0) {
            view.requestLayout()
            return
        }
        val layoutParams = view.getLayoutParams()
        layoutParams.width = ToolbarFinder.dpToPx(360)
        view.setLayoutParams(layoutParams)
    }
}
