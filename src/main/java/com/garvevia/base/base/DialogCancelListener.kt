/*
 * Cancels the given coroutine Job when its dialog is cancelled, e.g. by the back key.
 */
package com.garvevia.base.base

import android.content.DialogInterface
import kotlinx.coroutines.Job

/**
 * 取消加载框时取消对应的任务；kind 标明调用处（1 QQ登录）
 */
class DialogCancelListener(private val job: Job, kind: Int) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        job.cancel()
    }
}
