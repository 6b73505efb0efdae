/*
 * Deletes one file for the given user id through the view model's request, handing the result to
 * DocResultCallback kind 0.
 */
package com.evrorex.wosjwd.module.doc

import com.evrorex.wosjwd.data.bean.DeleteRequest

class DocDeleteAction(
    private val viewModel: DocViewModel,
    private val fileId: Long,
) : (String) -> Unit {

    override fun invoke(userId: String) {
        viewModel.request {
            viewModel.docApi.deleteDoc(DeleteRequest(fileId, userId))
        }.apply {
            onSuccess = DocResultCallback(viewModel, 0)
        }
    }
}
