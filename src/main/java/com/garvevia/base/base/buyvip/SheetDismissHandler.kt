/*
 * Click callback that dismisses the given bottom sheet and returns dismiss's result. Its argument
 * must be a View, or the cast throws.
 */
package com.garvevia.base.base.buyvip

import android.view.View
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

class SheetDismissHandler(private val sheet: QMUIBottomSheet, private val kind: Int) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        p1 as View
        if (kind != 0) {
            return sheet.dismiss()
        }
        return sheet.dismiss()
    }
}
