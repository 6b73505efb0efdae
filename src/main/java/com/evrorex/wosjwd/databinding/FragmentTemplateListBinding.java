/*
 * Holds typed references to the views of the fragment_template_list layout, an empty-state
 * TextView and a RecyclerView, and declares its two bound variables, the page fragment and its
 * view model. The static inflate methods build the concrete binding through
 * ViewDataBinding.inflateInternal. The abstract setters are implemented by
 * FragmentTemplateListBindingImpl, which records each change as a dirty bit.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evrorex.wosjwd.R;
import com.evrorex.wosjwd.module.template.TemplateListFragment;
import com.evrorex.wosjwd.module.template.TemplateListViewModel;

public abstract class FragmentTemplateListBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView rvTemplate;

  @Bindable
  protected TemplateListFragment mPage;

  @Bindable
  protected TemplateListViewModel mViewModel;

  /**
   * Receives views already located in the inflated layout; _localFieldCount is how many observable
   * fields the subclass watches.
   */
  public FragmentTemplateListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyView,
      RecyclerView rvTemplate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.rvTemplate = rvTemplate;
  }

  public abstract void setPage(@Nullable TemplateListFragment page);

  @Nullable
  public TemplateListFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable TemplateListViewModel viewModel);

  @Nullable
  public TemplateListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component, so app-wide binding adapters apply; root and attachToRoot
   * work as in LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentTemplateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTemplateListBinding>inflateInternal(inflater, R.layout.fragment_template_list, root, attachToRoot, component);
  }
}
