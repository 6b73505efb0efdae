/*
 * Binds the fragment_doc layout, a TabLayout above a ViewPager2, and carries two bindable
 * variables: the DocFragment page and a DocViewModel. The static inflate overloads create the view
 * tree and bind wraps one that already exists. Each path reaches ViewDataBinding with
 * R.layout.fragment_doc. The view fields are fixed by the constructor, while the variables change
 * only through the abstract setters and are read back by the plain getters.
 */
package com.evrorex.wosjwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evrorex.wosjwd.R;
import com.evrorex.wosjwd.module.doc.DocFragment;
import com.evrorex.wosjwd.module.doc.DocViewModel;

public abstract class FragmentDocBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout docTabLayout;

  @NonNull
  public final ViewPager2 docVp;

  @Bindable
  protected DocFragment mPage;

  @Bindable
  protected DocViewModel mViewModel;

  public FragmentDocBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout docTabLayout, ViewPager2 docVp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.docTabLayout = docTabLayout;
    this.docVp = docVp;
  }

  /**
   * Abstract: a subclass decides how the fragment is stored and whether setting it schedules a
   * rebind; the getter below only reads mPage.
   */
  public abstract void setPage(@Nullable DocFragment page);

  @Nullable
  public DocFragment getPage() {
    return mPage;
  }

  /**
   * Same contract as setPage, for the view model; getViewModel returns mViewModel directly.
   */
  public abstract void setViewModel(@Nullable DocViewModel viewModel);

  @Nullable
  public DocViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Routes through inflateInternal with R.layout.fragment_doc, which builds the binding for that
    // layout and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentDocBinding>inflateInternal(inflater, R.layout.fragment_doc, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDocBinding>inflateInternal(inflater, R.layout.fragment_doc, null, false, component);
  }

  public static FragmentDocBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDocBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.<FragmentDocBinding>bind(component, view, R.layout.fragment_doc);
  }
}
