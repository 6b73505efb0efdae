/*
 * Exposes the mine layout's views: five TextViews, the nativeAdView FrameLayout and a
 * MineUserLayout, with no bindable variables. The static methods either inflate
 * R.layout.fragment_mine, with or without a parent, or bind a view tree that already exists. Each
 * returns this binding type.
 */
package com.evrorex.wosjwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrorex.wosjwd.R;
import com.garvevia.base.widget.view.MineUserLayout;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final TextView mineAccountSetting;

  @NonNull
  public final TextView mineBuyVip;

  @NonNull
  public final TextView mineFeedback;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final TextView minePrivacyList;

  @NonNull
  public final TextView mineUserAgreement;

  @NonNull
  public final MineUserLayout userLayout;

  /**
   * Arguments follow field declaration order, not slot order, so callers must match each view to
   * its parameter by position.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView mineAccountSetting, TextView mineBuyVip, TextView mineFeedback,
      FrameLayout nativeAdView, TextView minePrivacyList, TextView mineUserAgreement, MineUserLayout userLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mineAccountSetting = mineAccountSetting;
    this.mineBuyVip = mineBuyVip;
    this.mineFeedback = mineFeedback;
    this.nativeAdView = nativeAdView;
    this.minePrivacyList = minePrivacyList;
    this.mineUserAgreement = mineUserAgreement;
    this.userLayout = userLayout;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root gets no layout params from a parent.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated instead of creating one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>bind(component, view, R.layout.fragment_mine);
  }
}
