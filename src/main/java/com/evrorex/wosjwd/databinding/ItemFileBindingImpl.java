/*
 * Fills a file row from a UserDoc: setItem and setPosition store their value and set a dirty bit,
 * then request a rebind. executeBindings, run on the next binding pass, copies the item's name and
 * modify time into the two text views when the item or invalidate bit is set. The position is kept
 * and flagged but feeds no view, so changing it alone leaves the row unchanged.
 */
package com.evrorex.wosjwd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.evrorex.wosjwd.BR;
import com.evrorex.wosjwd.R;

public class ItemFileBindingImpl extends ItemFileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the menu icon is looked up by id, in slot 3; mapBindings fills slot 0 with the root
        // and slots 1 and 2 with the two bound text views.
        sViewsWithIds.put(R.id.iv_menu, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, two text views and menu icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both text views get bound values, so their tags are cleared like the root's; the menu
        // icon has only an id.
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit; item uses 0x1 and position 0x2.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and again after any setter.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Example: BR.item with a UserDoc stores it and sets 0x1; BR.position expects an Integer
        // or null; any other id returns false with no change.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.evrorex.wosjwd.data.bean.UserDoc) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.evrorex.wosjwd.data.bean.UserDoc item) {
        this.mItem = item;
        synchronized(this) {
            // Setting the bit under the lock keeps it from being dropped by a pass clearing flags
            // at the same moment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setPosition(@Nullable java.lang.Integer position) {
        this.mPosition = position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (zero is passed to the superclass), so UserDoc changes
        // do not reach the row until setItem is called again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        java.lang.String itemModifyTime = null;
        // Mask 0x5 is the item bit plus the invalidate bit. Example: setPosition alone leaves 0x2,
        // and 0x2 & 0x5 is 0, so the texts stay; setItem gives 0x1, and they are rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null item still clears both texts, because the null strings are written below.
            if (mItem != null) {
                itemName = mItem.getName();
                itemModifyTime = mItem.getModifyTime();
            }
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, which
            // saves layout work when rows are rebound.
            TextViewBindingAdapter.setText(this.mboundView1, itemName);
            TextViewBindingAdapter.setText(this.mboundView2, itemModifyTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
