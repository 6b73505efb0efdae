/*
 * Binding for the item_sample layout with one bindable variable, a TitleValueStringBean. getItem
 * returns whatever the subclass's setItem last stored, and that setter also schedules the view
 * update. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and
 * each bind overload ends in ViewDataBinding.bind; overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.garvevia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvevia.base.R;
import com.garvevia.base.data.bean.TitleValueStringBean;

public abstract class ItemSampleBinding extends ViewDataBinding {
  /**
   * Null until setItem is called; getItem hands back this same reference.
   */
  @Bindable
  protected TitleValueStringBean mItem;

  public ItemSampleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the item and mark it dirty, so the next executeBindings refreshes the
   * views from it.
   */
  public abstract void setItem(@Nullable TitleValueStringBean item);

  @Nullable
  public TitleValueStringBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSampleBinding>inflateInternal(inflater, R.layout.item_sample, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSampleBinding>inflateInternal(inflater, R.layout.item_sample, null, false, component);
  }

  /**
   * Binds a view already inflated from item_sample instead of inflating a new one.
   */
  public static ItemSampleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSampleBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.<ItemSampleBinding>bind(component, view, R.layout.item_sample);
  }
}
