/*
 * Excel template tabs. Each value of viewModel.template rebuilds the ViewPager2 adapter and the
 * tab titles from wrap.excel. Page i is a TemplateListFragment with type "excel" and extraInfo set
 * to categories[i].category. catalog() asks the view model to load the template catalog that feeds
 * this observer.
 */
package com.evrorex.wosjwd.module.template

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evrorex.wosjwd.databinding.FragmentTemplateExcelBinding
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

/**
 * Excel 模板: 每个分类 (ExcelWrap) 一个标签页
 */
@AndroidEntryPoint
class TemplateExcelFragment : Hilt_TemplateExcelFragment<FragmentTemplateExcelBinding, TemplateViewModel>() {
    override val viewModel: TemplateViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.page = this
        binding.viewModel = viewModel
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.template.observe(viewLifecycleOwner) { wrap ->
            val categories = wrap.excel
            // Each emission installs a new adapter, so the pages always match the latest category
            // list.
            binding.excelVp.adapter = object : FragmentStateAdapter(this) {
                override fun createFragment(position: Int): Fragment = TemplateListFragment().apply {
                    arguments = bundleOf("type" to "excel", "extraInfo" to categories[position].category)
                }

                override fun getItemCount(): Int = categories.size
            }
            // Titles read the same captured categories list as the adapter, so tab i's title
            // matches page i.
            TabLayoutMediator(binding.excelTabLayout, binding.excelVp) { tab, position ->
                tab.text = categories[position].category
            }.attach()
        }
        viewModel.catalog()
    }
}
