/*
 * Handles results and errors of DocViewModel requests, chosen by kind. Kind 0 toasts the outcome
 * of a delete and, on success, reloads the list. Kind 1 writes the fetched list into docList,
 * which FileListFragment observes. Kind 4 reports a downloaded file, and the remaining kinds show
 * fixed error toasts.
 */
package com.evrorex.wosjwd.module.doc

import com.garvevia.base.data.bean.BaseBean
import com.garvevia.base.util.SwitchingSupplier
import com.evrorex.wosjwd.data.bean.UserDoc
import util.ToastUtil
import java.io.File

/**
 * Result and error handlers of [DocViewModel] requests, selected by [kind].
 */
class DocResultCallback(
    private val viewModel: DocViewModel,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val result = value as BaseBean<*>
                if (result.isSuccess()) {
                    ToastUtil.show(
                        viewModel.application,
                        "删除成功"
                    )
                    // Reloading after a successful delete refreshes docList, so the removed file
                    // drops out of the observed list.
                    viewModel.loadDocs(SwitchingSupplier(5))
                } else {
                    ToastUtil.show(
                        viewModel.application,
                        "删除失败"
                    )
                }
            }

            1 -> {
                val response = value as BaseBean<List<UserDoc>>
                viewModel.docList.value = response.data
            }

            2 -> {
                ToastUtil.show(viewModel.application, "文档列表获取异常")
            }

            3 -> {
                ToastUtil.show(viewModel.application, "打开文档出现异常")
            }

            4 -> {
                // A null file is reported as a failed download.
                val file = value as File?
                if (file != null) {
                    ToastUtil.show(
                        viewModel.application,
                        "下载成功，文件保存在: ${file.absolutePath.removePrefix("/storage/emulated/0")}"
                    )
                } else {
                    ToastUtil.show(viewModel.application, "文件下载失败")
                }
            }

            else -> {
                ToastUtil.show(viewModel.application, "网络或下载异常")
            }
        }
    }
}
