/*
 * Lets the user pick a channel from a radio group: the checked button's text is kept in
 * checkedText, and confirming saves it under "channel", which BaseApp.getUserChannel reads before
 * the manifest channel.
 */
package com.garvevia.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.garvevia.base.databinding.DialogChannelConfigBinding

/**
 * 测试渠道（test）启动时选择本次使用的渠道，确定后写入 channel 并返回结果 "ChannelConfigDialog"
 */
class ChannelConfigDialog : DialogFragment() {

    val checkedText = MutableLiveData<String>()
    val checkedIndex = MutableLiveData<Int>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not cancelable, so confirming is the only way out.
        isCancelable = false
        val binding = DialogChannelConfigBinding.inflate(inflater, container, false)
        // Needs a button checked in the layout; with none, the cast fails.
        checkedText.value = (binding.channelGroup.findViewById<View>(binding.channelGroup.checkedRadioButtonId) as RadioButton).text.toString()
        binding.channelGroup.setOnCheckedChangeListener(RadioCheckListener(this, 0))
        binding.confirm.setOnClickListener {
            com.bumptech.glide.c.e(requireContext()).edit().putString("channel", checkedText.value).apply()
            // The bundle is empty; listeners only learn that confirm was pressed.
            parentFragmentManager.setFragmentResult("ChannelConfigDialog", Bundle())
            dismiss()
        }
        return binding.root
    }
}
