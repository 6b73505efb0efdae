/*
 * Gives typed access to the template layout's TabLayout, ViewPager2 and the tvSearch TextView,
 * plus the page and viewModel values it can bind. Subclasses receive the three views through the
 * constructor and implement setPage and setViewModel. The static inflate methods create the tree
 * from R.layout.fragment_template.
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
import androidx.viewpager2.widget.ViewPager2;

import com.evrorex.wosjwd.R;
import com.evrorex.wosjwd.module.template.TemplateFragment;
import com.evrorex.wosjwd.module.template.TemplateViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentTemplateBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout mainTabLayout;

  @NonNull
  public final ViewPager2 mainViewPager;

  @NonNull
  public final TextView tvSearch;

  @Bindable
  protected TemplateFragment mPage;

  /**
   * Null until setViewModel stores one; getViewModel returns the field as is.
   */
  @Bindable
  protected TemplateViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the subclass
   * passes 0.
   */
  public FragmentTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout mainTabLayout,
      ViewPager2 mainViewPager,
      TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainTabLayout = mainTabLayout;
    this.mainViewPager = mainViewPager;
    this.tvSearch = tvSearch;
  }

  public abstract void setPage(@Nullable TemplateFragment page);

  @Nullable
  public TemplateFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable TemplateViewModel viewModel);

  @Nullable
  public TemplateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // If no default component has been set, the null is passed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect when root is not null.
    return ViewDataBinding.<FragmentTemplateBinding>inflateInternal(inflater, R.layout.fragment_template, root, attachToRoot, component);
  }
}
