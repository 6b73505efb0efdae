/*
 * Opens a file for a user id via OpenDocCoroutine. The editor URL goes to the click wrapper
 * through DocActionCallback kind 0, and errors go to DocResultCallback kind 3.
 */
package com.evrorex.wosjwd.module.doc

import com.garvevia.base.base.ClickListenerWrapper

class DocEditorOpener(
    private val viewModel: DocViewModel,
    private val fileId: Long,
    private val callback: ClickListenerWrapper,
) : (String) -> Unit {

    override fun invoke(userId: String) {
        viewModel.request(OpenDocCoroutine(viewModel, fileId, userId)).apply {
            onSuccess = DocActionCallback(0, callback, viewModel)
            onError = DocResultCallback(viewModel, 3)
        }
    }
}
