/*
 * Gives typed access to the item_template row layout: two text views filled from a TemplateDoc,
 * plus the bound item and an Integer position. inflate builds the concrete ItemTemplateBindingImpl
 * through ViewDataBinding.inflateInternal, and that class implements the setters. The getters
 * return the last stored values, which may be null.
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

import com.evrorex.wosjwd.R;
import com.evrorex.wosjwd.data.bean.TemplateDoc;

public abstract class ItemTemplateBinding extends ViewDataBinding {
  /**
   * Slot 1; the implementation writes the template's name here.
   */
  @NonNull
  public final TextView mboundView1;

  /**
   * Slot 2; receives the template's file type.
   */
  @NonNull
  public final TextView mboundView2;

  @Bindable
  protected TemplateDoc mItem;

  /**
   * Boxed and nullable; kept for the layout but not shown by any view.
   */
  @Bindable
  protected Integer mPosition;

  public ItemTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mboundView1,
      TextView mboundView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mboundView1 = mboundView1;
    this.mboundView2 = mboundView2;
  }

  public abstract void setItem(@Nullable TemplateDoc item);

  @Nullable
  public TemplateDoc getItem() {
    return mItem;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * Uses the default binding component; the root argument only supplies layout parameters when
   * attachToRoot is false.
   */
  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant taking an explicit binding component.
   */
  @Deprecated
  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTemplateBinding>inflateInternal(inflater, R.layout.item_template, root, attachToRoot, component);
  }
}
