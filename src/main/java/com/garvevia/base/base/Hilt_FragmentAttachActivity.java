package com.garvevia.base.base;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.j_2;

import hilt.ComponentHolder;

import viewmodel.ViewModelFactories;

public abstract class Hilt_FragmentAttachActivity extends BaseActivity implements ComponentHolder {
    public j_2 stateHolder;
    public volatile dagger.hilt.android.internal.managers.b componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_FragmentAttachActivity() {
        addOnContextAvailableListener(new ContextInjectListener(this, 0));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().b();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }

    public final dagger.hilt.android.internal.managers.b componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.b(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof ComponentHolder) {
            stateHolder = componentManager().c();
            if (stateHolder.a == null) {
                stateHolder.a = getDefaultViewModelCreationExtras();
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
