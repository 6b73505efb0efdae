/*
 * Generic base for login activities bound to a data-binding type, adding injection on top of
 * BaseLoginActivity. Its constructor registers a ContextInjectListener with code 3. Once the
 * context is available, that listener sets the QQ and WeChat login plugins and the API service.
 * The lazily created component manager backs generatedComponent and the saved-state holder, which
 * is set up on create and cleared on destroy.
 */
package com.garvevia.base.base.login;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.garvevia.base.base.ContextInjectListener;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import hilt.ComponentHolder;

import viewmodel.ViewModelFactories;

public abstract class Hilt_LoginDefaultActivity<T extends ViewDataBinding> extends BaseLoginActivity<T> implements ComponentHolder {
    public SavedStateHandleHolder stateHolder;
    /**
     * Volatile and guarded by componentLock, so the double-checked creation yields a single
     * manager even when reached from several threads.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Guard read and set by ContextInjectListener so that the login fields are injected only once
     * per instance.
     */
    public boolean injected = false;

    public Hilt_LoginDefaultActivity() {
        // Code 3 must stay in step with the login branch of ContextInjectListener; any other code
        // would cast this activity to the wrong class.
        addOnContextAvailableListener(new ContextInjectListener(this, 3));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }


    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return generatedComponentManager;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof ComponentHolder) {
            // The holder is stored in the field whether or not it is valid; only its extras depend
            // on isInvalid.
            final SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            stateHolder = holder;
            if (holder.isInvalid()) {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when the application is not a ComponentHolder, since onCreate then never sets it.
        if (stateHolder != null) {
            stateHolder.clear();
        }
    }
}
