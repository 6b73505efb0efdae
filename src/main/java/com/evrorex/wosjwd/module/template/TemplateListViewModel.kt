/*
 * Loads the template catalog from TemplateRepository and publishes one tab's list in templates,
 * and asks DocApi to create a document from a chosen template. Both go through
 * MyBaseViewModel.request, setting onSuccess and onError on the object it returns; failures only
 * produce a toast.
 */
package com.evrorex.wosjwd.module.template

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.evrorex.wosjwd.data.bean.TemplateDoc
import com.evrorex.wosjwd.data.bean.TemplateWrap
import com.evrorex.wosjwd.data.net.DocApi
import com.evrorex.wosjwd.data.repo.TemplateRepository
import com.evrorex.wosjwd.module.base.MyBaseViewModel
import com.evrorex.wosjwd.module.doc.DocActionCallback
import com.garvevia.base.data.net.DeviceIdHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import util.ToastUtil
import javax.inject.Inject

@HiltViewModel
class TemplateListViewModel @Inject constructor(
    app: Application,
    val docApi: DocApi,
    val repository: TemplateRepository,
) : MyBaseViewModel(app) {

    val templates: MutableLiveData<List<TemplateDoc>> = MutableLiveData()

    // word / ppt 取对应列表, excel 取 extraInfo 指定分类下的模板
    fun load(type: String, extraInfo: String) {
        request { repository.fetchTemplate() }.apply {
            // Any type other than "word" and "ppt" takes the category lookup; e.g. extraInfo "财务"
            // with no such category yields an empty list, never null.
            onSuccess = {
                val wrap = it as TemplateWrap
                templates.value = when (type) {
                    "word" -> wrap.word
                    "ppt" -> wrap.ppt
                    else -> wrap.excel.firstOrNull { category -> category.category == extraInfo }?.files.orEmpty()
                }
            }
            // A null exception message shows an empty toast.
            onError = { ToastUtil.show(application, (it as Exception).message.orEmpty()) }
        }
    }

    fun createTemplateDoc(doc: TemplateDoc, editor: TemplateEditorCallback) {
        // The device ID is read at the moment of the call.
        request { docApi.createTemplateDoc(doc.ossKey, doc.name, DeviceIdHolder.deviceId) }.apply {
            onSuccess = DocActionCallback(5, editor, this@TemplateListViewModel)
            onError = { ToastUtil.show(application, "新建文档出现异常") }
        }
    }
}
