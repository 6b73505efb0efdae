/*
 * Shows a search entry and a tab strip bound to a ViewPager2 whose pages are template lists, with
 * the tab count and titles taken from TemplateCatalog.tabs. Tapping search opens
 * TemplateSearchFragment inside FragmentAttachActivity. Once the view exists, it observes the view
 * model's loaded state and then calls catalog().
 */
package com.evrorex.wosjwd.module.template

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import catalog.TemplateCatalog
import com.garvevia.base.base.FragmentAttachActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.evrorex.wosjwd.databinding.FragmentTemplateBinding
import com.evrorex.wosjwd.module.base.MyBaseViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TemplateFragment : Hilt_TemplateFragment<FragmentTemplateBinding, TemplateViewModel>() {

    private val templateViewModel: TemplateViewModel by viewModels()
    override val viewModel get() = templateViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.page = this
        binding.viewModel = templateViewModel
        // Page count comes from TemplateCatalog.tabs, but only positions 0 and 1 are mapped
        // explicitly. Every later position gets a ppt list, so three tabs yield word, excel and
        // ppt pages.
        binding.mainViewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return when(position){
                    0 -> {
                        TemplateListFragment().apply {
                            arguments = bundleOf("type" to "word", "extraInfo" to "")
                        }
                    }
                    1 -> {
                        TemplateExcelFragment()
                    }
                    else -> {
                        TemplateListFragment().apply {
                            arguments = bundleOf("type" to "ppt", "extraInfo" to "")
                        }
                    }
                }
            }
            override fun getItemCount(): Int = TemplateCatalog.tabs.size
        }
        // Titles are read from the same list by position, so a title matches its page only while
        // the list order follows the when branches.
        TabLayoutMediator(binding.mainTabLayout, binding.mainViewPager){ tab, position ->
            tab.text = TemplateCatalog.tabs[position]
        }.attach()
        binding.tvSearch.setOnClickListener {
            FragmentAttachActivity.start(requireContext(), TemplateSearchFragment::class.java, bundleOf())
        }

        // Uses the view lifecycle owner, so state updates stop reaching the view once it is
        // destroyed.
        templateViewModel.loaded.observe(viewLifecycleOwner, ::refreshVisibilityByState)
        templateViewModel.catalog()
    }

}
