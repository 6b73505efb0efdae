/*
 * Holds the single WebView of the fragment_web_doc layout and declares the page fragment and
 * WebDocViewModel as bound variables. inflate builds the concrete FragmentWebDocBindingImpl
 * through ViewDataBinding.inflateInternal, and that class implements the setters. The getters
 * simply return whatever the setters last stored, which may be null.
 */
package com.evrorex.wosjwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrorex.wosjwd.R;
import com.evrorex.wosjwd.module.web.WebDocFragment;
import com.evrorex.wosjwd.module.web.WebDocViewModel;

public abstract class FragmentWebDocBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  @Bindable
  protected WebDocFragment mPage;

  @Bindable
  protected WebDocViewModel mViewModel;

  /**
   * The WebView comes from the subclass after it has looked the view up by id.
   */
  public FragmentWebDocBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public abstract void setPage(@Nullable WebDocFragment page);

  @Nullable
  public WebDocFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable WebDocViewModel viewModel);

  @Nullable
  public WebDocViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot false, the caller adds the root view to
   * a parent itself.
   */
  @NonNull
  public static FragmentWebDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Accepts an explicit binding component instead of the default one.
   */
  @Deprecated
  @NonNull
  public static FragmentWebDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebDocBinding>inflateInternal(inflater, R.layout.fragment_web_doc, root, attachToRoot, component);
  }
}
