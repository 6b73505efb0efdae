/*
 * Holds typed references to the views of the activity_buy_vip layout, plus two bindable variables:
 * a BuyVipActivity page and a BaseBuyVipViewModel. Callers get an instance in one of two ways. The
 * static inflate overloads build a new view tree from the layout, and bind wraps a tree already
 * inflated from it. Every path ends in a ViewDataBinding helper keyed on
 * R.layout.activity_buy_vip. The view fields are final and set once by the constructor, while the
 * two variables are written only through the abstract setters that a subclass provides.
 */
package com.evrorex.wosjwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvevia.base.base.buyvip.BaseBuyVipViewModel;
import com.evrorex.wosjwd.R;
import com.evrorex.wosjwd.module.main.BuyVipActivity;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public abstract class ActivityBuyVipBinding extends ViewDataBinding {
  @NonNull
  public final CheckedTextView aliPay;

  @NonNull
  public final TextView buyPrice;

  @NonNull
  public final TextView buyPriceLeft;

  @NonNull
  public final TextView checkVip;

  @NonNull
  public final QMUIRadiusImageView2 logo;

  @NonNull
  public final CheckedTextView payAgreement;

  @NonNull
  public final ConstraintLayout payNow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CheckedTextView wechatPay;

  @Bindable
  protected BuyVipActivity mPage;

  @Bindable
  protected BaseBuyVipViewModel mVm;

  /**
   * Receives views already located in the inflated hierarchy and stores each one in its matching
   * final field; _localFieldCount tells the base class how many observable local fields the
   * binding tracks.
   */
  public ActivityBuyVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckedTextView aliPay, TextView buyPrice, TextView buyPriceLeft, TextView checkVip,
      QMUIRadiusImageView2 logo, CheckedTextView payAgreement, ConstraintLayout payNow,
      RecyclerView recyclerView, CheckedTextView wechatPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aliPay = aliPay;
    this.buyPrice = buyPrice;
    this.buyPriceLeft = buyPriceLeft;
    this.checkVip = checkVip;
    this.logo = logo;
    this.payAgreement = payAgreement;
    this.payNow = payNow;
    this.recyclerView = recyclerView;
    this.wechatPay = wechatPay;
  }

  public abstract void setPage(@Nullable BuyVipActivity page);

  @Nullable
  public BuyVipActivity getPage() {
    return mPage;
  }

  public abstract void setVm(@Nullable BaseBuyVipViewModel vm);

  @Nullable
  public BaseBuyVipViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes DataBindingUtil's default component, which is null unless one was registered, and
    // delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBuyVipBinding>inflateInternal(inflater, R.layout.activity_buy_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout's root comes back detached and its XML layout parameters are
    // not resolved against any parent until the caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBuyVipBinding>inflateInternal(inflater, R.layout.activity_buy_vip, null, false, component);
  }

  public static ActivityBuyVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBuyVipBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.<ActivityBuyVipBinding>bind(component, view, R.layout.activity_buy_vip);
  }
}
