/*
 * Lists two legal documents with the item_sample row layout and opens the address of the tapped
 * row through WebNavigator. The fragment registers itself as the adapter's item listener, so taps
 * arrive in onItemEvent.
 */
package com.garvevia.base.page

import android.os.Bundle
import android.view.View
import com.garvevia.base.R
import com.garvevia.base.base.BaseMineFragment
import com.garvevia.base.base.BaseVmFragment
import com.garvevia.base.base.ItemEventListener
import com.garvevia.base.data.bean.TitleValueStringBean
import com.garvevia.base.databinding.ActivityPrivacyListBinding
import com.garvevia.base.util.LayoutIdAdapter
import util.WebNavigator

/** 隐私政策列表: 每一项在网页页面中打开 */
class PrivacyListActivity : BaseVmFragment<ActivityPrivacyListBinding>(), ItemEventListener {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = LayoutIdAdapter(R.layout.item_sample)
        adapter.itemClickListener = this
        requireBinding().privacyList.adapter = adapter
        adapter.submitList(
            listOf(
                TitleValueStringBean("隐私政策", privacyPolicyUrl),
                TitleValueStringBean("用户服务协议", BaseMineFragment.userAgreementUrl),
            )
        )
    }

    override fun onItemEvent(view: View, itemView: View, o: Any, index: Int) {
        // The item must be a TitleValueStringBean with a non-null value; a null value throws at
        // the !! operator.
        WebNavigator.open(this, (o as TitleValueStringBean).value!!)
    }

    companion object {
        /**
         * Address used by the first row of the list.
         */
        const val privacyPolicyUrl = "http://203.0.113.10/privacy-policy.html"
    }
}
