/*
 * Gives typed access to the file list layout's empty-state TextView, RecyclerView and
 * SwipeRefreshLayout, plus the page and viewModel values the layout can bind. A subclass hands the
 * views in through the constructor and implements the setters. The static inflate methods inflate
 * R.layout.fragment_file_list and return the binding for it.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evrorex.wosjwd.R;
import com.evrorex.wosjwd.module.doc.DocViewModel;
import com.evrorex.wosjwd.module.doc.FileListFragment;

public abstract class FragmentFileListBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Null until setPage stores a fragment; getPage returns it as is.
   */
  @Bindable
  protected FileListFragment mPage;

  @Bindable
  protected DocViewModel mViewModel;

  public FragmentFileListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyView,
      RecyclerView rvFile,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.rvFile = rvFile;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setPage(@Nullable FileListFragment page);

  @Nullable
  public FileListFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable DocViewModel viewModel);

  @Nullable
  public DocViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default DataBindingComponent, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params and the new root is not
    // added to it.
    return ViewDataBinding.<FragmentFileListBinding>inflateInternal(inflater, R.layout.fragment_file_list, root, attachToRoot, component);
  }
}
