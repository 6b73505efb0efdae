/*
 * Gives the application one dependency component: componentManager builds a SingletonComponentImpl
 * around this app on the first generatedComponent() call and returns that same instance on later
 * calls.
 */
package com.evrorex.wosjwd;

import com.garvevia.base.base.BaseApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import hilt.ComponentHolder;
import injection.SingletonComponentImpl;

public abstract class Hilt_App extends BaseApp implements ComponentHolder {
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(() -> new SingletonComponentImpl(Hilt_App.this));

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }
}
