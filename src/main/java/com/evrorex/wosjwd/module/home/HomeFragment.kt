package com.evrorex.wosjwd.module.home

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import com.evrorex.wosjwd.databinding.FragmentHomeBinding
import com.evrorex.wosjwd.module.base.MyBaseFragment
import com.garvevia.base.base.buyvip.BuyVipDialogLambda
import viewmodel.ViewModelFactories

/**
 * 首页: 选择类型, 输入名称后新建文档并打开编辑器
 */
class HomeFragment : MyBaseFragment<FragmentHomeBinding, HomeViewModel>() {
    override val viewModel: HomeViewModel by viewModels(factoryProducer = {
        ViewModelFactories.createFactory(this, defaultViewModelProviderFactory)
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.page = this
        binding.viewModel = viewModel
        binding.btnWord.setOnClickListener { showInput("word") }
        binding.btnExcel.setOnClickListener { showInput("excel") }
        binding.btnPpt.setOnClickListener { showInput("ppt") }
    }

    // 输入文档名称, 确定后交给 BuyVipDialogLambda mode 1 创建
    fun showInput(fileType: String) {
        // A new EditText is created for each dialog.
        val input = EditText(requireContext())
        val onInput = BuyVipDialogLambda(1, viewModel, fileType, HomeEditorCallback(1, this))
        AlertDialog.Builder(requireContext())
            .setTitle("文档名称")
            .setView(input)
            .setPositiveButton("确定") { _, _ -> onInput.invoke(input.text.toString()) }
            .setNegativeButton("取消", null)
            .show()
    }
}
