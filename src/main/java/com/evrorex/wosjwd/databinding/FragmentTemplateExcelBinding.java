/*
 * Gives typed access to the fragment_template_excel layout's TabLayout and ViewPager2 and to the
 * page and viewModel values it can bind. Subclasses pass both views into the constructor and
 * implement the setters. The inflate methods return a binding for
 * R.layout.fragment_template_excel.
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

import com.evrorex.wosjwd.R;
import com.evrorex.wosjwd.module.template.TemplateExcelFragment;
import com.evrorex.wosjwd.module.template.TemplateViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentTemplateExcelBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout excelTabLayout;

  @NonNull
  public final ViewPager2 excelVp;

  /**
   * Null until setPage stores a TemplateExcelFragment; getPage reads it back as is.
   */
  @Bindable
  protected TemplateExcelFragment mPage;

  /**
   * Holds the same TemplateViewModel type that the template page binding uses.
   */
  @Bindable
  protected TemplateViewModel mViewModel;

  public FragmentTemplateExcelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout excelTabLayout,
      ViewPager2 excelVp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.excelTabLayout = excelTabLayout;
    this.excelVp = excelVp;
  }

  public abstract void setPage(@Nullable TemplateExcelFragment page);

  @Nullable
  public TemplateExcelFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable TemplateViewModel viewModel);

  @Nullable
  public TemplateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTemplateExcelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component, which is
    // null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTemplateExcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag go to the inflater, and the result is cast to this binding type.
    return ViewDataBinding.<FragmentTemplateExcelBinding>inflateInternal(inflater, R.layout.fragment_template_excel, root, attachToRoot, component);
  }
}
