package com.garvevia.base.base.login;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.garvevia.base.base.ContextInjectListener;

import dagger.hilt.android.internal.managers.j_2;

import hilt.ComponentHolder;

import viewmodel.ViewModelFactories;

public abstract class Hilt_LoginDefaultActivity<T extends ViewDataBinding> extends BaseLoginActivity<T> implements ComponentHolder {
    public j_2 stateHolder;
    public volatile dagger.hilt.android.internal.managers.b generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_LoginDefaultActivity() {
        addOnContextAvailableListener(new ContextInjectListener(this, 3));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().b();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }


    public final dagger.hilt.android.internal.managers.b componentManager() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new dagger.hilt.android.internal.managers.b(this);
                }
            }
        }
        return generatedComponentManager;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof ComponentHolder) {
            final j_2 holder = componentManager().c();
            stateHolder = holder;
            if (holder.a == null) {
                holder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (stateHolder != null) {
            stateHolder.a = null;
        }
    }
}
