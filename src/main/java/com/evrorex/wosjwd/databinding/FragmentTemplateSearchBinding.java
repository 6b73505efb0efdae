/*
 * Gives typed access to the fragment_template_search layout: a search EditText, a TabLayout and a
 * ViewPager2, plus the page fragment and TemplateViewModel as bound variables. The static inflate
 * methods create the concrete FragmentTemplateSearchBindingImpl through
 * ViewDataBinding.inflateInternal. The abstract setters live in that class, which turns each
 * assignment into a dirty bit and a rebind request.
 */
package com.evrorex.wosjwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evrorex.wosjwd.R;
import com.evrorex.wosjwd.module.template.TemplateSearchFragment;
import com.evrorex.wosjwd.module.template.TemplateViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentTemplateSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TabLayout searchTabLayout;

  @NonNull
  public final ViewPager2 searchVp;

  @Bindable
  protected TemplateSearchFragment mPage;

  /**
   * Typed as TemplateViewModel; a different view model class cannot be stored here.
   */
  @Bindable
  protected TemplateViewModel mViewModel;

  /**
   * The three views arrive in layout order from the subclass, which finds them by id.
   */
  public FragmentTemplateSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch,
      TabLayout searchTabLayout,
      ViewPager2 searchVp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.searchTabLayout = searchTabLayout;
    this.searchVp = searchVp;
  }

  public abstract void setPage(@Nullable TemplateSearchFragment page);

  @Nullable
  public TemplateSearchFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable TemplateViewModel viewModel);

  @Nullable
  public TemplateViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes DataBindingUtil's default component, so binding adapters registered for the app are
   * used.
   */
  @NonNull
  public static FragmentTemplateSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller supply its own binding component in place of the default one.
   */
  @Deprecated
  @NonNull
  public static FragmentTemplateSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTemplateSearchBinding>inflateInternal(inflater, R.layout.fragment_template_search, root, attachToRoot, component);
  }
}
