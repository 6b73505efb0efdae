/*
 * Gives typed access to the logo, the app name, the QQ and WeChat login texts and the agreement
 * check view of the activity_login_default layout, and builds instances from it.
 * LoginDefaultActivity uses it as its binding type. Each short inflate or bind overload fills in
 * DataBindingUtil's default component and forwards to its component-taking twin, which hands the
 * layout id to ViewDataBinding. The concrete subclass finds the views and passes them to the
 * constructor.
 */
package com.garvevia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvevia.base.R;

public abstract class ActivityLoginDefaultBinding extends ViewDataBinding {
  @NonNull
  public final CheckedTextView loginAgreement;

  @NonNull
  public final TextView loginAppName;

  @NonNull
  public final TextView loginByQq;

  @NonNull
  public final TextView loginByWechat;

  @NonNull
  public final ImageView loginLogo;

  /**
   * Views arrive in field-name order; _localFieldCount sizes ViewDataBinding's observed-field
   * table and is 0 from the subclass.
   */
  public ActivityLoginDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckedTextView loginAgreement, TextView loginAppName, TextView loginByQq, TextView loginByWechat, ImageView loginLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginAgreement = loginAgreement;
    this.loginAppName = loginAppName;
    this.loginByQq = loginByQq;
    this.loginByWechat = loginByWechat;
    this.loginLogo = loginLogo;
  }

  @NonNull
  public static ActivityLoginDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the tree is added to it only when attachToRoot is true.
    return ViewDataBinding.<ActivityLoginDefaultBinding>inflateInternal(inflater, R.layout.activity_login_default, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing.
    return ViewDataBinding.<ActivityLoginDefaultBinding>inflateInternal(inflater, R.layout.activity_login_default, null, false, component);
  }

  public static ActivityLoginDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout.
    return ViewDataBinding.<ActivityLoginDefaultBinding>bind(component, view, R.layout.activity_login_default);
  }
}
