/*
 * Base activity that lazily creates the Hilt ActivityComponentManager for this screen and ties a
 * SavedStateHandleHolder to its lifecycle. The constructor registers an injection listener that
 * runs once the context becomes available. onCreate fetches the holder only when the application
 * also holds a component, and onDestroy clears it.
 */
package com.garvevia.login.wechat.wxapi;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garvevia.base.base.BaseActivity;
import com.garvevia.base.base.ContextInjectListener;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import hilt.ComponentHolder;

import viewmodel.ViewModelFactories;

public abstract class Hilt_WXEntryActivity extends BaseActivity implements ComponentHolder {
    public SavedStateHandleHolder stateHolder;
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_WXEntryActivity() {
        addOnContextAvailableListener(new ContextInjectListener(this, 4));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Double-checked locking on componentLock, together with the volatile field, creates a
        // single manager even when several threads ask at once.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof ComponentHolder) {
            stateHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder receives the default view model creation extras before use.
            if (stateHolder.isInvalid()) {
                stateHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder stays null when the application holds no component, so this check skips
        // clearing a holder that was never fetched.
        if (stateHolder != null) {
            stateHolder.clear();
        }
    }
}
