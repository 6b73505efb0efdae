/*
 * Gives typed access to the item_file row layout: two text views filled from a UserDoc and an
 * ImageView menu icon, plus the bound item and its Integer position. inflate creates the concrete
 * ItemFileBindingImpl through ViewDataBinding.inflateInternal, and the abstract setters are
 * implemented there.
 */
package com.evrorex.wosjwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrorex.wosjwd.R;
import com.evrorex.wosjwd.data.bean.UserDoc;

public abstract class ItemFileBinding extends ViewDataBinding {
  /**
   * Slot 1; ItemFileBindingImpl writes the item's name here.
   */
  @NonNull
  public final TextView mboundView1;

  /**
   * Slot 2; receives the item's modify time.
   */
  @NonNull
  public final TextView mboundView2;

  /**
   * Public so the caller can attach its own click handling; no bound value changes it.
   */
  @NonNull
  public final ImageView ivMenu;

  @Bindable
  protected UserDoc mItem;

  /**
   * Boxed, so it can be null; stored but not read by any view.
   */
  @Bindable
  protected Integer mPosition;

  public ItemFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mboundView1,
      TextView mboundView2,
      ImageView ivMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mboundView1 = mboundView1;
    this.mboundView2 = mboundView2;
    this.ivMenu = ivMenu;
  }

  public abstract void setItem(@Nullable UserDoc item);

  @Nullable
  public UserDoc getItem() {
    return mItem;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller pass its own binding component instead of the default one.
   */
  @Deprecated
  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFileBinding>inflateInternal(inflater, R.layout.item_file, root, attachToRoot, component);
  }
}
