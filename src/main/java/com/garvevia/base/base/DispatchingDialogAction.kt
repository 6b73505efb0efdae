/*
 * Dismisses the dialog, then either finishes the activity or records consent and emits 1; both
 * paths close the producer's channel.
 */
package com.garvevia.base.base

import android.content.DialogInterface
import kotlinx.coroutines.channels.ProducerScope

/**
 * 隐私弹窗的按钮：which 为 0 时不同意并退出，否则记录同意并继续启动
 */
class DispatchingDialogAction(
    private val activity: BaseSplashActivity,
    private val scope: ProducerScope<Any?>,
    private val which: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, button: Int) {
        dialog.dismiss()
        if (which == 0) {
            activity.finish()
        } else {
            com.bumptech.glide.c.e(activity).edit().putBoolean("READ_AND_AGREE", true).apply()
            scope.trySend(1)
        }
        // Closing in both branches ends the flow, so its collector sees at most one value.
        scope.close()
    }
}
