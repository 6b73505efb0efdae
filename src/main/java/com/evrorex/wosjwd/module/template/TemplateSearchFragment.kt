/*
 * Builds the template search screen: a ViewPager2 holds one TemplateListFragment per entry of
 * TemplateCatalog.types, titled by TemplateCatalog.tabs at the same index, and search() hands the
 * typed text to TemplateViewModel.search. The layout binding receives this fragment and the
 * ViewModel, and the keyboard action goes to SearchEditorActionListener.
 */
package com.evrorex.wosjwd.module.template

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import catalog.TemplateCatalog
import com.evrorex.wosjwd.databinding.FragmentTemplateSearchBinding
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

/**
 * 模板搜索: 输入关键字后按软键盘的搜索键, 结果按类型分到各标签页
 */
@AndroidEntryPoint
class TemplateSearchFragment : Hilt_TemplateSearchFragment<FragmentTemplateSearchBinding, TemplateViewModel>() {
    override val viewModel: TemplateViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.page = this
        binding.viewModel = viewModel
        binding.etSearch.setOnEditorActionListener(SearchEditorActionListener(this))
        binding.searchVp.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment = TemplateListFragment().apply {
                // Each page gets type "search_" plus the catalog type, e.g. "word" becomes
                // "search_word".
                arguments = bundleOf("type" to "search_" + TemplateCatalog.types[position])
            }

            override fun getItemCount(): Int = TemplateCatalog.types.size
        }
        // tabs must be at least as long as types, or this lookup throws.
        TabLayoutMediator(binding.searchTabLayout, binding.searchVp) { tab, position ->
            tab.text = TemplateCatalog.tabs[position]
        }.attach()
    }

    fun search() {
        // An empty field searches for "", which every name contains.
        viewModel.search(binding.etSearch.text.toString())
    }
}
