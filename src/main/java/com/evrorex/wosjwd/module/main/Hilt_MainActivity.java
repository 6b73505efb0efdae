/*
 * Injection base for MainActivity. The constructor registers a ContextInjectListener with kind 1,
 * and one ActivityComponentManager is created lazily under double-checked locking. The default
 * view model factory is routed through ViewModelFactories.forActivity. onCreate fetches the
 * SavedStateHandleHolder when the application is a ComponentHolder and fills in default creation
 * extras if it is invalid; onDestroy clears it.
 */
package com.evrorex.wosjwd.module.main;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.garvevia.base.base.BaseVmActivity;
import com.garvevia.base.base.ContextInjectListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import hilt.ComponentHolder;
import viewmodel.ViewModelFactories;

public abstract class Hilt_MainActivity<T extends ViewDataBinding> extends BaseVmActivity<T> implements ComponentHolder {
    public SavedStateHandleHolder stateHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_MainActivity() {
        // Registered in the constructor so that it runs when the activity reports its context as
        // available, ahead of this class's onCreate body.
        addOnContextAvailableListener(new ContextInjectListener(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager componentManager() {
        // The unlocked check skips the lock once the manager exists, and the locked check prevents
        // two managers when threads race.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With an application that is not a ComponentHolder, stateHolder stays null, which the
        // null check in onDestroy allows for.
        if (getApplication() instanceof ComponentHolder) {
            stateHolder = componentManager().getSavedStateHandleHolder();
            // Extras are set only when the holder reports itself invalid, leaving a valid holder's
            // state untouched.
            if (stateHolder.isInvalid()) {
                stateHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (stateHolder != null) {
            stateHolder.clear();
        }
    }
}
