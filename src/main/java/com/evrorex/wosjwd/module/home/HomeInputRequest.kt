package com.evrorex.wosjwd.module.home

import com.garvevia.base.data.net.DeviceIdHolder
import kotlinx.coroutines.CoroutineScope

/**
 * 新建文档的请求体: [fileType] 类型, [name] 为输入的文档名
 */
class HomeInputRequest(
    private val viewModel: HomeViewModel,
    private val fileType: String,
    private val name: String,
) : suspend (CoroutineScope) -> Any? {

    /**
     * The scope is unused. The device id is read when the request runs, not when this object is
     * built.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        viewModel.docApi.createDoc(name, fileType, DeviceIdHolder.deviceId)
}
