/*
 * Gives typed access to the item_vip_goods row: four text views, a ChannelGroups item and a
 * LiveData holding the currently selected entry. inflate builds the concrete
 * ItemVipGoodsBindingImpl with the default binding component, and bind wraps a view that was
 * already inflated from that layout. The setters are abstract and implemented in
 * ItemVipGoodsBindingImpl.
 */
package com.evrorex.wosjwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.evrorex.wosjwd.R;
import com.garvevia.base.data.bean.ChannelGroups;

public abstract class ItemVipGoodsBinding extends ViewDataBinding {
  /**
   * Slots 1 to 4 are written from the item by the implementation: name, actual price, original
   * price and lower text.
   */
  @NonNull
  public final TextView mboundView1;

  @NonNull
  public final TextView mboundView2;

  @NonNull
  public final TextView mboundView3;

  @NonNull
  public final TextView mboundView4;

  @Bindable
  protected ChannelGroups mItem;

  /**
   * Compared with mItem to decide the row's selected state; changes to its value are observed, not
   * only reassignment.
   */
  @Bindable
  protected LiveData<ChannelGroups> mSelection;

  public ItemVipGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mboundView1,
      TextView mboundView2,
      TextView mboundView3,
      TextView mboundView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mboundView1 = mboundView1;
    this.mboundView2 = mboundView2;
    this.mboundView3 = mboundView3;
    this.mboundView4 = mboundView4;
  }

  public abstract void setItem(@Nullable ChannelGroups item);

  @Nullable
  public ChannelGroups getItem() {
    return mItem;
  }

  public abstract void setSelection(@Nullable LiveData<ChannelGroups> selection);

  @Nullable
  public LiveData<ChannelGroups> getSelection() {
    return mSelection;
  }

  /**
   * Unlike the sibling bindings, no overload takes a custom component; the default one is always
   * used.
   */
  @NonNull
  public static ItemVipGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemVipGoodsBinding>inflateInternal(inflater, R.layout.item_vip_goods, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from item_vip_goods; the binding is created around it without
   * inflating again.
   */
  public static ItemVipGoodsBinding bind(@NonNull View view) {
    return ViewDataBinding.<ItemVipGoodsBinding>bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_vip_goods);
  }
}
