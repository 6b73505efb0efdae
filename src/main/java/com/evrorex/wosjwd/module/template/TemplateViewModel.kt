/*
 * Holds the template catalog and name search results for the template screens. catalog() stores
 * the fetched TemplateWrap in template and then flips loaded to true; search() fetches the catalog
 * again and filters each kind by name into searchResult. Errors in both show the exception message
 * as a toast.
 */
package com.evrorex.wosjwd.module.template

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.evrorex.wosjwd.data.bean.SearchResultData
import com.evrorex.wosjwd.data.bean.TemplateWrap
import com.evrorex.wosjwd.data.repo.TemplateRepository
import com.evrorex.wosjwd.module.base.MyBaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import util.ToastUtil
import javax.inject.Inject

@HiltViewModel
class TemplateViewModel @Inject constructor(app: Application, val repository: TemplateRepository) : MyBaseViewModel(app) {

    // 模板目录是否已加载
    val loaded: MutableLiveData<Boolean> = MutableLiveData(false)
    val template: MutableLiveData<TemplateWrap> = MutableLiveData()
    val searchResult: MutableLiveData<SearchResultData> = MutableLiveData()

    fun catalog() {
        request { repository.fetchTemplate() }.apply {
            // template is set before loaded, so an observer of loaded can read template.value.
            onSuccess = {
                template.value = it as TemplateWrap
                loaded.value = true
            }
            onError = { ToastUtil.show(application, (it as Exception).message.orEmpty()) }
        }
    }

    // 按名称关键字在全部模板中查找, 结果按类型分开
    fun search(keyword: String) {
        request { repository.fetchTemplate() }.apply {
            // Matching is a case-sensitive substring test; excel categories are flattened first,
            // so e.g. "报表" finds matching files in every category.
            onSuccess = {
                val wrap = it as TemplateWrap
                searchResult.value = SearchResultData(
                    wrap.word.filter { doc -> doc.name.contains(keyword) },
                    wrap.excel.flatMap { category -> category.files }.filter { doc -> doc.name.contains(keyword) },
                    wrap.ppt.filter { doc -> doc.name.contains(keyword) },
                )
            }
            onError = { ToastUtil.show(application, (it as Exception).message.orEmpty()) }
        }
    }
}
