/*
 * Exposes the two text views of the dialog_menu layout, a delete entry and a download entry, with
 * no binding variables. The inflate overloads build a new tree from the layout and bind wraps an
 * existing one. The overloads without a component use DataBindingUtil's default and pass through
 * to the deprecated overloads that take one explicitly.
 */
package com.evrorex.wosjwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrorex.wosjwd.R;

public abstract class DialogMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDownload;

  /**
   * tvDelete is the first view argument and tvDownload the second; the implementing class must
   * pass them in this order, which differs from the order their ids are registered there.
   */
  public DialogMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDelete, TextView tvDownload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDelete = tvDelete;
    this.tvDownload = tvDownload;
  }

  @NonNull
  public static DialogMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_menu into root when attachToRoot is true; otherwise root only
    // supplies layout parameters, and a null root leaves the view detached with none.
    return ViewDataBinding.<DialogMenuBinding>inflateInternal(inflater, R.layout.dialog_menu, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMenuBinding>inflateInternal(inflater, R.layout.dialog_menu, null, false, component);
  }

  public static DialogMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.<DialogMenuBinding>bind(component, view, R.layout.dialog_menu);
  }
}
