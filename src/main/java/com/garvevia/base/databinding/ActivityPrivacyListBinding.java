/*
 * Gives typed access to the privacy_list RecyclerView and the toolbar of the activity_privacy_list
 * layout, and builds instances from it. Each short inflate or bind overload fills in
 * DataBindingUtil's default component and forwards to its component-taking twin. That twin hands
 * the layout id to ViewDataBinding, and the concrete subclass finds the views and passes them in.
 */
package com.garvevia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvevia.base.R;

public abstract class ActivityPrivacyListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView privacyList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount sizes ViewDataBinding's observed-field table; the subclass passes 0.
   */
  public ActivityPrivacyListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView privacyList, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.privacyList = privacyList;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityPrivacyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrivacyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the tree is added to it only when attachToRoot is true.
    return ViewDataBinding.<ActivityPrivacyListBinding>inflateInternal(inflater, R.layout.activity_privacy_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrivacyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrivacyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing.
    return ViewDataBinding.<ActivityPrivacyListBinding>inflateInternal(inflater, R.layout.activity_privacy_list, null, false, component);
  }

  public static ActivityPrivacyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivacyListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return ViewDataBinding.<ActivityPrivacyListBinding>bind(component, view, R.layout.activity_privacy_list);
  }
}
