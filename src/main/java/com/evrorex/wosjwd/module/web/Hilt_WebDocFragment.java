/*
 * Sets up dependency injection for a data-bound base fragment with a FragmentComponentManager and
 * a context wrapper bound to this fragment. The wrapper is built on first attach and then returned
 * by getContext, and the layout inflater is cloned with a wrapper too. The component manager is
 * created lazily, under a lock, on the first generatedComponent call. Both onAttach overloads make
 * the wrapper and run the entry-point cast once through the shared injected flag, and the Activity
 * overload also refuses a reattach to another activity.
 */
package com.evrorex.wosjwd.module.web;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.evrorex.wosjwd.module.base.MyBaseFragment;
import com.evrorex.wosjwd.module.base.MyBaseViewModel;

import dagger.hilt.internal.Preconditions;
import hilt.ComponentHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import viewmodel.ViewModelFactories;

/**
 * Generic over binding and view model types so the concrete fragment passes its own and inherits
 * the injection hooks.
 */
public abstract class Hilt_WebDocFragment<VB extends ViewDataBinding, VM extends MyBaseViewModel>
        extends MyBaseFragment<VB, VM>
        implements ComponentHolder {
    //region 字段
    public ViewComponentManager.FragmentContextWrapper fragmentComponentManager;
    /**
     * Taken from FragmentGetContextFix only when the wrapper is built; false until then.
     */
    public boolean disableGetContextFallback;

    /**
     * Volatile so the unlocked check in generatedComponent sees only a fully built manager from
     * another thread.
     */
    public volatile FragmentComponentManager
            generatedComponentManager;
    public final Object componentManagerLock;
    /**
     * Used by both onAttach overloads so the entry-point block runs once per instance.
     */
    public boolean injected;
    //endregion

    public Hilt_WebDocFragment() {
        //region 初始化
        componentManagerLock=new Object();
        injected=false;
        //endregion
    }

    /**
     * 获取生成的组件
     */
    @Override public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again under the lock because two threads may both pass the outer check;
                // only the first builds the manager.
                if (generatedComponentManager == null) {
                    generatedComponentManager=new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    /**
     * Skips work once the wrapper exists, so later calls keep the first wrapper and flag.
     */
    public final void createComponentManager() {
        //region 上下文包装为空时创建
        if(fragmentComponentManager == null) {

            //获取基类的上下文
            Context context=super.getContext();

            //包装基类上下文
            this.fragmentComponentManager=(ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);

            //按照内部构造更改回退判断布尔值
            this.disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
        //endregion
    }

    @Override
    public Context getContext() {

        //如果获取不到上下文对象，直接返回，不再自己建立
        if (super.getContext() == null && !disableGetContextFallback) {
            return null;
        } else {
            // Otherwise the wrapper is created if needed and returned in place of the base
            // context.
            this.createComponentManager();
            return fragmentComponentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base class's factory with one built for this fragment; final so subclasses
        // cannot replace it.
        return ViewModelFactories.createFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach so the base context to wrap is set.
        this.createComponentManager();

        //只注入一次
        if (!injected) {
            // Set before the cast, so the block counts as done even if the cast throws.
            injected = true;

            //转换到入口接口
            WebDocFragmentEntryPoint entryPoint = (WebDocFragmentEntryPoint) this.generatedComponent();
            WebDocFragment fragment = (WebDocFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {

        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        //外部使用更改后的上下文-引用对象
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Example: a wrapper built under activity A fails this check when the call passes activity
        // B; a first attach passes because the wrapper is null.
        Preconditions.checkState(
                fragmentComponentManager == null
                        || FragmentComponentManager.findActivity(fragmentComponentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        // After the check, so a different activity is rejected before the stored wrapper is
        // reused.
        createComponentManager();

        //只注入一次
        if (!injected) {
            injected = true;

            //转换到入口接口
            WebDocFragmentEntryPoint entryPoint = (WebDocFragmentEntryPoint) this.generatedComponent();
            WebDocFragment fragment = (WebDocFragment) this;
        }
    }
}
