/*
 * Loads the template list from the API once and keeps it in a state flow, so later calls return
 * the held value without a new request; a failed response throws and stores nothing.
 */
package com.evrorex.wosjwd.data.repo

import com.evrorex.wosjwd.data.bean.TemplateWrap
import com.evrorex.wosjwd.data.net.DocApi
import kotlinx.coroutines.flow.MutableStateFlow

class TemplateRepository(val api: DocApi) {

    val templateState: MutableStateFlow<TemplateWrap?> = MutableStateFlow(null)

    suspend fun fetchTemplate(): TemplateWrap? {
        val cached = templateState.value
        if (cached != null) {
            return cached
        }
        val response = api.getAllTemplateList()
        if (!response.isSuccess()) throw RuntimeException("获取模版失败")
        templateState.value = response.data
        return response.data
    }
}
