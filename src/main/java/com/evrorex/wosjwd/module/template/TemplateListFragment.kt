/*
 * Template list for one type. The "type" argument defaults to "word". A type starting with
 * "search_" takes results from the parent TemplateSearchFragment's searchResult and passes them to
 * BuyVipDialogLambda mode 2 with the type, the adapter and this fragment. Any other type observes
 * this view model's templates through DocActionCallback kind 4, then calls load. Tapping an item
 * calls createTemplateDoc with a TemplateEditorCallback of kind 1.
 */
package com.evrorex.wosjwd.module.template

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.evrorex.wosjwd.R
import com.evrorex.wosjwd.data.bean.SearchResultData
import com.evrorex.wosjwd.data.bean.TemplateDoc
import com.evrorex.wosjwd.databinding.FragmentTemplateListBinding
import com.evrorex.wosjwd.module.doc.DocActionCallback
import com.garvevia.base.base.BaseAdapter
import com.garvevia.base.base.ItemEventListener
import com.garvevia.base.base.buyvip.BuyVipDialogLambda
import dagger.hilt.android.AndroidEntryPoint

/**
 * 一类模板的列表: type 为 word / excel (extraInfo 为分类) / ppt, 或搜索页的 search_* 结果
 */
@AndroidEntryPoint
class TemplateListFragment : Hilt_TemplateListFragment<FragmentTemplateListBinding, TemplateListViewModel>() {
    override val viewModel: TemplateListViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.page = this
        binding.viewModel = viewModel
        // With no arguments or no "type" key, the list behaves as the word tab.
        val type = arguments?.getString("type") ?: "word"

        val adapter = object : BaseAdapter<TemplateDoc>() {
            override fun getLayoutId(): Int = R.layout.item_template
            // The clicked item is cast to TemplateDoc; the other listener arguments are ignored.
            override var itemClickListener: ItemEventListener? = ItemEventListener { _, _, item, _ ->
                viewModel.createTemplateDoc(item as TemplateDoc, TemplateEditorCallback(1, this@TemplateListFragment))
            }
        }
        binding.rvTemplate.adapter = adapter

        if (type.startsWith("search_")) {
            // Search pages must be nested in a TemplateSearchFragment. requireParentFragment
            // throws when there is no parent, and the cast fails for any other parent.
            val search = requireParentFragment() as TemplateSearchFragment
            val callback = BuyVipDialogLambda(2, type, adapter, this)
            search.viewModel.searchResult.observe(viewLifecycleOwner, Observer<SearchResultData> { callback.invoke(it) })
        } else {
            // DocActionCallback serves as the Observer, holding the adapter and this fragment.
            viewModel.templates.observe(viewLifecycleOwner, Observer<List<TemplateDoc>>(DocActionCallback(4, adapter, this)))
            // Example: the word tab has no extraInfo, so orEmpty() gives load("word", "").
            viewModel.load(type, arguments?.getString("extraInfo").orEmpty())
        }
    }
}
