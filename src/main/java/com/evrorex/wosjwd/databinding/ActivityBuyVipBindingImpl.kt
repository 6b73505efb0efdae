/*
 * Binds the buy-VIP screen's views to a view model, the hosting activity and the shared
 * user-session LiveData. Setters and LiveData callbacks only OR bits into a dirty mask under a
 * lock and ask for a rebind. executeBindings later takes and clears that mask, reads only the
 * sources whose bits are set, and pushes values into the price text, avatar, nickname, an image
 * view's click handler and the goods RecyclerView. LiveData are registered inside executeBindings
 * under local ids 0–2, which onFieldChange maps back to dirty bits.
 */
package com.evrorex.wosjwd.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import clickbinding.ClickBindingAdapter
import com.garvevia.base.base.BaseAdapter
import com.garvevia.base.base.buyvip.BaseBuyVipViewModel
import com.garvevia.base.data.bean.ChannelGroups
import com.garvevia.base.util.UserSessionState
import com.garvevia.base.util.LayoutIdAdapter
import com.garvevia.commonbase.bean.MemberUserInfo
import com.evrorex.wosjwd.BR
import com.evrorex.wosjwd.R
import com.evrorex.wosjwd.module.main.BuyVipActivity
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import pricebinding.PriceBindingAdapter
import java.math.BigDecimal

open class ActivityBuyVipBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ActivityBuyVipBinding(
    bindingComponent,
    root,
    3,
    bindings[7] as CheckedTextView,
    bindings[4] as TextView,
    bindings[9] as TextView,
    bindings[11] as TextView,
    bindings[1] as QMUIRadiusImageView2,
    bindings[10] as CheckedTextView,
    bindings[8] as ConstraintLayout,
    bindings[3] as RecyclerView,
    bindings[6] as CheckedTextView
) {

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds)
    )

    /**
     * Kept across passes so the same listener instance is reused and only its activity reference
     * is updated.
     */
    private var mPageBuyVipCloser: BuyVipCloser? = null
    /**
     * Starts with every bit set; init then calls invalidateAll, which replaces it with 32.
     */
    private var mDirtyFlags: Long = -1L
    private val mboundView0: ConstraintLayout
    private val mboundView2: TextView
    private val mboundView5: ImageView

    init {
        // Tags are cleared once the views are mapped; invalidateAll at the end makes the first
        // pass bind everything.
        buyPrice.setTag(null)
        logo.setTag(null)
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.setTag(null)
        mboundView2 = bindings[2] as TextView
        mboundView2.setTag(null)
        mboundView5 = bindings[5] as ImageView
        mboundView5.setTag(null)
        recyclerView.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    // Dirty flag bits: 1 user info, 2 goods list, 4 selected goods, 8 vm, 16 page, 32 invalidate all
    public override fun executeBindings() {
        // The mask is copied and zeroed under the lock, so bits set while this pass runs are kept
        // for the next pass.
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        // mVm and mPage are read once so the whole pass works on one consistent pair.
        val realVm: BaseBuyVipViewModel? = mVm
        val realPage: BuyVipActivity? = mPage
        // 0x21 is user-info bit 1 plus the invalidate-all bit 32.
        val userInfoDirty = dirtyFlags and 0x21L
        var userInfoNickname: String? = null
        var userInfoAvatar: String? = null
        if (userInfoDirty != 0L) {
            val realUserInfo = UserSessionState.getUserInfoLiveData()
            // Registering under local id 0 makes later changes reach onFieldChange case 0, which
            // sets bit 1.
            updateLiveDataRegistration(0, realUserInfo)
            val realUserInfoValue = realUserInfo?.value
            // With no value, nickname and avatar stay null, so the text is cleared and the image
            // call gets null.
            if (realUserInfoValue != null) {
                userInfoNickname = realUserInfoValue.nickname
                userInfoAvatar = realUserInfoValue.avatar
            }
        }
        // 0x3a is 2 | 8 | 16 | 32, so a new page alone also resubmits the list. For example, after
        // setVm only the mask is 8: 8 & 0x21 is 0, so user info is skipped, while 8 & 0x3a and 8 &
        // 0x2c are nonzero, so list and price run.
        val goodsListDirty = dirtyFlags and 0x3aL
        // The selection map is read together with the goods list
        val selectionMap =
            if ((dirtyFlags and 0x3eL) != 0L && goodsListDirty != 0L) realVm?.selectionMap else null
        var goodsListValue: List<ChannelGroups>? = null
        var selectedGoodsActualPrice: BigDecimal? = null
        if ((dirtyFlags and 0x3eL) != 0L) {
            if (goodsListDirty != 0L) {
                val vmGoodsList = realVm?.goodsList
                updateLiveDataRegistration(1, vmGoodsList)
                goodsListValue = vmGoodsList?.value
            }
            // 0x2c is selected-goods bit 4, vm bit 8 and bit 32.
            if ((dirtyFlags and 0x2cL) != 0L) {
                val vmSelectedGoods = realVm?.selectedGoods
                updateLiveDataRegistration(2, vmSelectedGoods)
                val selectedGoods = vmSelectedGoods?.value
                if (selectedGoods != null) {
                    // With no selected goods the price stays null and setPrice receives null.
                    selectedGoodsActualPrice = selectedGoods.actual_price
                }
            }
        }
        val bindingListenerPayload: BuyVipCloser?
        if (goodsListDirty != 0L && (dirtyFlags and 0x30L) != 0L && realPage != null) {
            var closer = mPageBuyVipCloser
            if (closer == null) {
                closer = BuyVipCloser()
                mPageBuyVipCloser = closer
            }
            closer.activity = realPage
            bindingListenerPayload = closer
        } else {
            bindingListenerPayload = null
        }
        if ((dirtyFlags and 0x2cL) != 0L) {
            // Runs on the same 0x2c mask that read the price, so a stale value is never written.
            PriceBindingAdapter.setPrice(buyPrice, selectedGoodsActualPrice)
        }
        if (userInfoDirty != 0L) {
            val logo = this.logo
            com.bumptech.glide.d.f(
                logo,
                userInfoAvatar,
                AppCompatResources.getDrawable(logo.context, R.drawable.ic_launcher)
            )
            TextViewBindingAdapter.setText(mboundView2, userInfoNickname)
        }
        if ((dirtyFlags and 0x30L) != 0L) {
            // If the page is null the payload is null, so the listener is set with null.
            ClickBindingAdapter.setOnClick(mboundView5, bindingListenerPayload)
        }
        if (goodsListDirty != 0L) {
            val recyclerView = this.recyclerView
            val realAttrRecyclerViewItemLayout: Int = R.layout.item_vip_goods
            var componentAttrRecyclerViewAdapter = recyclerView.adapter as BaseAdapter<Any>?
            if (componentAttrRecyclerViewAdapter == null) {
                componentAttrRecyclerViewAdapter =
                    LayoutIdAdapter(realAttrRecyclerViewItemLayout)
                componentAttrRecyclerViewAdapter.selectionMap = selectionMap
                componentAttrRecyclerViewAdapter.itemClickListener = realPage
                componentAttrRecyclerViewAdapter.childClickIds = null
                recyclerView.adapter = componentAttrRecyclerViewAdapter
            }
            componentAttrRecyclerViewAdapter.submitList(
                goodsListValue,
                androidx.constraintlayout.helper.widget.a_2(2, componentAttrRecyclerViewAdapter)
            )
        }
    }

    override fun hasPendingBindings(): Boolean {
        // True while any bit is set, whether from a setter, a LiveData change or invalidateAll.
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 32 is inside every mask, so the next pass rebinds
            // everything.
            mDirtyFlags = 32L
        }
        requestRebind()
    }

    @Suppress("UNCHECKED_CAST")
    public override fun onFieldChange(localFieldId: Int, fieldObj: Any?, fieldId: Int): Boolean {
        // Returning true for ids 0–2 reports that the mask changed; any other id is ignored.
        return when (localFieldId) {
            0 -> onChangeUserInfo(fieldObj as MutableLiveData<MemberUserInfo>?, fieldId)
            1 -> onChangeVmGoodsList(fieldObj as MutableLiveData<List<ChannelGroups>>?, fieldId)
            2 -> onChangeVmSelectedGoods(fieldObj as MutableLiveData<ChannelGroups>?, fieldId)
            else -> false
        }
    }

    /**
     * Returns false for ids other than vm and page, so the caller knows the variable was not
     * taken.
     */
    override fun setVariable(variableId: Int, variables: Any?): Boolean {
        return when (variableId) {
            BR.vm -> {
                setVm(variables as BaseBuyVipViewModel?)
                true
            }
            BR.page -> {
                setPage(variables as BuyVipActivity?)
                true
            }
            else -> false
        }
    }

    override fun setPage(page: BuyVipActivity?) {
        this.mPage = page
        synchronized(this) {
            // Bit 16 is in masks 0x3a and 0x30, refreshing the goods list and the click handler.
            mDirtyFlags = mDirtyFlags or 16L
        }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    override fun setVm(vm: BaseBuyVipViewModel?) {
        this.mVm = vm
        synchronized(this) {
            // Bit 8 is in masks 0x3a, 0x3e and 0x2c, so the next pass registers with the new view
            // model's LiveData and rereads them.
            mDirtyFlags = mDirtyFlags or 8L
        }
        notifyPropertyChanged(BR.vm)
        super.requestRebind()
    }

    private fun onChangeUserInfo(fieldObj: MutableLiveData<MemberUserInfo>?, field: Int): Boolean {
        when (field) {
            // Only BR._all sets bit 1; any other field id returns false and leaves the mask
            // unchanged.
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeVmGoodsList(
        fieldObj: MutableLiveData<List<ChannelGroups>>?, field: Int
    ): Boolean {
        when (field) {
            BR._all -> {
                synchronized(this) {
                    // Bit 2 is covered only by goods-list masks 0x3a and 0x3e.
                    mDirtyFlags = mDirtyFlags or 2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeVmSelectedGoods(
        fieldObj: MutableLiveData<ChannelGroups>?, field: Int
    ): Boolean {
        when (field) {
            BR._all -> {
                synchronized(this) {
                    // Bit 4 reaches mask 0x2c, so only the price is rebound.
                    mDirtyFlags = mDirtyFlags or 4L
                }
                return true
            }
        }
        return false
    }

    companion object {
        // Included layouts
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Maps view ids to binding slots 6–11 for mapBindings.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.wechat_pay, 6)
            sViewsWithIds.put(R.id.ali_pay, 7)
            sViewsWithIds.put(R.id.pay_now, 8)
            sViewsWithIds.put(R.id.buy_price_left, 9)
            sViewsWithIds.put(R.id.pay_agreement, 10)
            sViewsWithIds.put(R.id.check_vip, 11)
        }
    }
}
