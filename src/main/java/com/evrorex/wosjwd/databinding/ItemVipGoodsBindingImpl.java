/*
 * Shows one ChannelGroups entry in a row and marks the row selected when it equals the value held
 * in the selection LiveData. setItem and setSelection store their value, set a dirty bit and
 * request a rebind; a new LiveData value arrives through onFieldChange as bit 0x1 once
 * executeBindings has registered the LiveData as local field 0. executeBindings rewrites the texts
 * and prices only when the item or invalidate bit is set, and recomputes the selected state on any
 * bit.
 */
package com.evrorex.wosjwd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.evrorex.wosjwd.BR;
import com.garvevia.base.data.bean.ChannelGroups;

import pricebinding.PriceBindingAdapter;

public class ItemVipGoodsBindingImpl extends ItemVipGoodsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id lookups; mapBindings fills all slots from the root and the bound text views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemVipGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root LinearLayout and four text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemVipGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for the selection LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate bit here because bit 0x1 belongs to the observed LiveData,
                // 0x2 to item and 0x4 to selection.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flags, including after a LiveData change
            // reported through onFieldChange.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ChannelGroups) variable);
        }
        else if (BR.selection == variableId) {
            // A value that is not a LiveData throws ClassCastException here.
            setSelection((LiveData<ChannelGroups>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ChannelGroups item) {
        this.mItem = item;
        synchronized(this) {
            // Item changes use 0x2, since 0x1 is taken by the LiveData value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setSelection(@Nullable LiveData<ChannelGroups> selection) {
        this.mSelection = selection;
        synchronized(this) {
            // Only records the new LiveData; the observer is moved to it in the next
            // executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.selection);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the selection LiveData registered below, and BR._all is the id its listener
        // reports. Returning true has the base class schedule a rebind; bit 0x1 then passes only
        // the 0xf check, so only the selected state is recomputed.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Dirty flag bits: 1 selected goods, 2 item, 4 selection, 8 invalidate all
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so both blocks below use the same item.
        ChannelGroups item = mItem;
        // 0xa is the item bit 0x2 plus the invalidate bit 0x8. Example: a new selection value
        // gives 0x1, and 0x1 & 0xa is 0, so texts stay. With a null item the texts keep whatever
        // they showed before.
        if ((dirtyFlags & 0xaL) != 0 && item != null) {
            TextViewBindingAdapter.setText(this.mboundView1, item.getGroup_name());
            PriceBindingAdapter.setPrice(this.mboundView2, item.getActual_price());
            PriceBindingAdapter.setPrice(this.mboundView3, item.getOriginal_price());
            // The paint flags come from the item, so the original price's styling is reapplied
            // every time the item is rebound.
            this.mboundView3.setPaintFlags(item.priceStylePaintFlag());
            TextViewBindingAdapter.setText(this.mboundView4, item.getLower_text());
        }
        // Re-registering with the current mSelection moves the observer when the LiveData was
        // replaced and keeps it otherwise; LiveData updates reach onFieldChange only when a
        // lifecycle owner is set on the binding.
        if ((dirtyFlags & 0xfL) != 0) {
            updateLiveDataRegistration(0, mSelection);
            ChannelGroups selected = mSelection != null ? mSelection.getValue() : null;
            // Selected only when the item is non-null and equals the current value by
            // ChannelGroups.equals; a null selection or null value deselects the row.
            this.mboundView0.setSelected(item != null && item.equals(selected));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
