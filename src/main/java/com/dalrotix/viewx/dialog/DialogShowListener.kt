/*
 * The container is found by the Material bottom sheet id; if it is absent, only the background
 * step is skipped. Expanding on show opens tall content at full height rather than partly
 * collapsed.
 */
package com.dalrotix.viewx.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

// 底部弹窗显示时：去掉容器背景并完全展开
class DialogShowListener(private val dialog: BottomSheetDialog) : DialogInterface.OnShowListener {
    override fun onShow(d: DialogInterface) {
        dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
