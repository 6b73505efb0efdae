/*
 * Lists the user's files of a single type in a RecyclerView, with an empty view and
 * swipe-to-refresh. The type comes from the "type" argument, defaulting to "word", and is set
 * before docList is observed. DocActionCallback kind 1 reads that type on every emission to filter
 * the list and toggle emptyView. Row clicks, and clicks on each row's menu icon, go to
 * FileListAndPickCallback kind 7.
 */
package com.evrorex.wosjwd.module.doc

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import callbacks.FileListAndPickCallback
import com.garvevia.base.base.BaseAdapter
import com.garvevia.base.base.ItemEventListener
import com.evrorex.wosjwd.R
import com.evrorex.wosjwd.data.bean.UserDoc
import com.evrorex.wosjwd.databinding.FragmentFileListBinding

class FileListFragment : Hilt_FileListFragment<FragmentFileListBinding, DocViewModel>() {
    override val viewModel: DocViewModel by viewModels()

    // File type shown by this page; only documents of this type are listed.
    var type: String = "word"
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.page = this
        binding.viewModel = viewModel
        type = arguments?.getString("type") ?: "word"

        val adapter = object : BaseAdapter<UserDoc>() {
            // Clicks on iv_menu inside a row are reported as child clicks, separately from
            // whole-row clicks.
            override var childClickIds: List<Number>? = mutableListOf(R.id.iv_menu)
            override fun getLayoutId(): Int = R.layout.item_file
            override var itemClickListener: ItemEventListener? = FileListAndPickCallback(7, this@FileListFragment)
        }
        binding.rvFile.adapter = adapter

        viewModel.docList.observe(viewLifecycleOwner, Observer<List<UserDoc>>(DocActionCallback(1, adapter, this)))

        binding.swipeRefresh.setOnRefreshListener(androidx.constraintlayout.core.state.a_2(7, this))
    }
}
