/*
 * Feedback screen where tapping submit checks only the content field. If the field holds text, the
 * screen shows a thank-you toast and closes the activity.
 */
package com.garvevia.base.page

import android.os.Bundle
import android.view.View
import com.garvevia.base.databinding.ActivityFeedbackBinding
import dagger.hilt.android.AndroidEntryPoint
import util.ToastUtil

/** 意见反馈: 填写内容 (必填) 和联系方式后提交 */
@AndroidEntryPoint
class FeedbackActivity : Hilt_FeedbackActivity<ActivityFeedbackBinding>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireBinding()
        binding.submit.setOnClickListener {
            // Null, empty or whitespace-only text counts as missing, so after the prompt the
            // screen stays open.
            if (binding.content.text.isNullOrBlank()) {
                ToastUtil.show(requireContext(), "请输入反馈内容")
            } else {
                ToastUtil.show(requireContext(), "提交成功，感谢您的反馈")
                requireActivity().finish()
            }
        }
    }
}
