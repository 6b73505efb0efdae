/*
 * Base for the WebActivity fragment that hooks dependency injection into its lifecycle. Either
 * onAttach overload builds the context wrapper and then, once per instance, copies the debug flag
 * from the singleton component into WebActivity.debugEnabled. generatedComponent creates the
 * FragmentComponentManager lazily with double-checked locking; getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory hand out wrapped contexts and a wrapped ViewModel factory
 * tied to this fragment.
 */
package com.garvevia.base.page;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.garvevia.base.base.BaseVmFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import injection.FragmentComponentImpl;
import viewmodel.ViewModelFactories;

public abstract class Hilt_WebActivity<T extends ViewDataBinding> extends BaseVmFragment<T> implements hilt.ComponentHolder {
    /**
     * Volatile so the unlocked read in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager component;
    public final Object componentManagerLock = new Object();
    /**
     * Guards injection; never cleared, so reattaching keeps the debug flag read at first attach.
     */
    public boolean injected = false;

    /** Context wrapper handed out by {@code getContext()}. Initialized lazily. */
    public FragmentContextWrapper componentManager;

    /** Whether {@code getContext()} returns the wrapper even without a host context. Initialized lazily. */
    public boolean hasContext;

    /** Lazily creates the component manager and returns its component. */
    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the locked second check stops a racing thread from building a
        // second manager.
        if (component == null) {
            synchronized (componentManagerLock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            // Created from whatever host context exists now and cached for later getContext calls.
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // When true, getContext keeps returning the wrapper after the host context is gone.
            hasContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no host context and hasContext false, the fragment reports no context, as an
        // unattached fragment does.
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the parent's default factory to ViewModelFactories, which produces the one this
        // fragment exposes.
        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // The parent attach must run first so the wrapper can be built from the new host context.
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // The component must be a FragmentComponentImpl so that its singleton component can
            // supply the value copied into debugEnabled; other types throw ClassCastException.
            WebActivityComponent component = (WebActivityComponent) generatedComponent();
            ((WebActivity) this).debugEnabled = ((FragmentComponentImpl) component).singletonComponent.getDebugEnabled();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context wrapped around it rather than the plain
        // host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with IllegalStateException if the fragment is attached again to a different
        // activity than the one behind its wrapper.
        Preconditions.checkState(
                componentManager == null
                        || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        ensureComponentManager();
        // Same one-time copy as the Context overload; whichever overload runs first does it.
        if (!injected) {
            injected = true;
            WebActivityComponent component = (WebActivityComponent) generatedComponent();
            ((WebActivity) this).debugEnabled = ((FragmentComponentImpl) component).singletonComponent.getDebugEnabled();
        }
    }
}
