package com.evrorex.wosjwd.module.doc

import com.evrorex.wosjwd.data.bean.DeleteRequest

class DocDeleteAction(
    private val viewModel: DocViewModel,
    private val fileId: Long,
) : (String) -> Unit {

    override fun invoke(fileType: String) {
        viewModel.request {
            viewModel.docApi.deleteDoc(DeleteRequest(fileId, fileType))
        }.apply {
            onSuccess = DocResultCallback(viewModel, 0)
        }
    }
}
