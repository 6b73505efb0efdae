/*
 * Pairs a TabLayout with a ViewPager2. Page i is a FileListFragment whose "type" argument is
 * TemplateCatalog.types[i], and its tab title is TemplateCatalog.tabs[i]. tabs therefore needs at
 * least as many entries as types.
 */
package com.evrorex.wosjwd.module.doc

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import catalog.TemplateCatalog
import com.evrorex.wosjwd.databinding.FragmentDocBinding
import com.evrorex.wosjwd.module.base.MyBaseFragment
import com.google.android.material.tabs.TabLayoutMediator
import viewmodel.ViewModelFactories

/**
 * 我的文档: 每种文件类型一个标签页
 */
class DocFragment : MyBaseFragment<FragmentDocBinding, DocViewModel>() {
    /**
     * The factory comes from ViewModelFactories wrapping this fragment's default factory.
     */
    override val viewModel: DocViewModel by viewModels(factoryProducer = {
        ViewModelFactories.createFactory(this, defaultViewModelProviderFactory)
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.page = this
        binding.viewModel = viewModel
        // FragmentStateAdapter(this) keeps the pages in this fragment's child fragment manager and
        // lifecycle.
        binding.docVp.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment =
                FileListFragment().apply { arguments = bundleOf("type" to TemplateCatalog.types[position]) }

            override fun getItemCount(): Int = TemplateCatalog.types.size
        }
        // attach() runs after the adapter is set, which TabLayoutMediator requires.
        TabLayoutMediator(binding.docTabLayout, binding.docVp) { tab, position ->
            tab.text = TemplateCatalog.tabs[position]
        }.attach()
    }
}
