package com.evrorex.wosjwd.module.doc

import kotlinx.coroutines.CoroutineScope

/**
 * 打开文档的请求体: 取文档详情 (含编辑地址)
 */
class OpenDocCoroutine(
    private val viewModel: DocViewModel,
    private val fileId: Long,
    private val userId: String,
) : suspend (CoroutineScope) -> Any? {

    /**
     * The scope argument is unused. The call runs in whichever scope request launches it in.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = viewModel.docApi.openDoc(fileId, userId)
}
