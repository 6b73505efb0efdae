/*
 * Serves as both the builder and the built component for one activity: activity(...) records the
 * activity and returns this, and build() returns the same object. A later activity(...) call on it
 * therefore replaces the activity of the component already built. Each call to
 * fragmentComponentBuilder creates a fresh FragmentComponentImpl tied to the same singleton.
 */
package injection;

import android.app.Activity;

import com.evrorex.wosjwd.module.main.MainActivityInjector;
import com.evrorex.wosjwd.module.main.SplashActivityInjector;
import com.garvevia.base.base.ActivityInjector;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import loginentry.LoginDefaultActivityInjector;
import wxentry.WXEntryActivityInjector;

// The component of one Hilt activity: its injectors read the singleton providers through appEntryPoint
public final class ActivityComponent implements dagger.hilt.android.components.ActivityComponent, GeneratedComponent,
        ActivityComponentBuilder, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ActivityInjector, MainActivityInjector, SplashActivityInjector, LoginDefaultActivityInjector,
        WXEntryActivityInjector {
    public final AppEntryPoint appEntryPoint;
    /**
     * Stays null until activity(...) runs.
     */
    public Activity activity;

    public ActivityComponent(final SingletonComponentImpl singletonComponent) {
        this.appEntryPoint = singletonComponent;
    }

    @Override
    public ActivityComponentBuilder activity(final Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public dagger.hilt.android.components.ActivityComponent build() {
        return this;
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // The cast holds because the only constructor takes a SingletonComponentImpl and stores it
        // in the final appEntryPoint field.
        return new FragmentComponentImpl((SingletonComponentImpl) appEntryPoint);
    }
}
