/*
 * Performs member injection for several activity base classes once each activity's context becomes
 * available, with one listener class serving all of them through a numeric type code. Each Hilt_
 * activity constructor registers an instance with its own code. onContextAvailable casts the
 * activity to the matching class, sets its injected flag and fetches the generated component. For
 * the splash, login and WeChat entry activities it then reads providers from the component's
 * AppEntryPoint and assigns fields. The remaining codes only fetch the component.
 */
package com.garvevia.base.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.garvevia.base.base.login.BaseLoginActivity;
import com.garvevia.base.base.login.Hilt_LoginDefaultActivity;
import com.garvevia.base.di.AdConfigLoader;
import com.garvevia.login.wechat.wxapi.Hilt_WXEntryActivity;
import com.garvevia.login.wechat.wxapi.WXEntryActivity;
import com.evrorex.wosjwd.module.main.Hilt_MainActivity;
import com.evrorex.wosjwd.module.main.Hilt_SplashActivity;
import com.evrorex.wosjwd.module.main.MainActivityInjector;
import com.evrorex.wosjwd.module.main.SplashActivityInjector;

import injection.ActivityComponent;
import injection.AppEntryPoint;

import loginentry.LoginDefaultActivityInjector;

import wxentry.WXEntryActivityInjector;

import java.util.Optional;

public final class ContextInjectListener implements OnContextAvailableListener {
    /**
     * Type codes: 0 is the fragment-attach activity, 1 main, 2 splash, 3 login default, and any
     * other value is treated as the WeChat entry activity.
     */
    public final int type;
    /**
     * Held as BaseActivity and cast per type, so the code must match the activity's real class or
     * the cast throws ClassCastException.
     */
    public final BaseActivity activity;

    public ContextInjectListener(final BaseActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }

    // Injects the members of the activity selected by type, once per activity
    @Override
    public final void onContextAvailable(final Context context) {
        switch (type) {
            case 0:
                final Hilt_FragmentAttachActivity hilt_FragmentAttachActivity = (Hilt_FragmentAttachActivity) this.activity;
                // The injected flag makes repeated context-available callbacks harmless, because
                // fields are assigned only on the first one.
                if (!hilt_FragmentAttachActivity.injected) {
                    hilt_FragmentAttachActivity.injected = true;
                    final ActivityInjector activityInjector = (ActivityInjector) hilt_FragmentAttachActivity.generatedComponent();
                    activityInjector.getClass();
                }
                return;
            case 1:
                final Hilt_MainActivity hilt_MainActivity = (Hilt_MainActivity) this.activity;
                if (!hilt_MainActivity.injected) {
                    hilt_MainActivity.injected = true;
                    final MainActivityInjector mainInjector = (MainActivityInjector) hilt_MainActivity.generatedComponent();
                    mainInjector.getClass();
                }
                return;
            case 2:
                final Hilt_SplashActivity hilt_SplashActivity = (Hilt_SplashActivity) this.activity;
                if (!hilt_SplashActivity.injected) {
                    hilt_SplashActivity.injected = true;
                    final SplashActivityInjector splashInjector = (SplashActivityInjector) hilt_SplashActivity.generatedComponent();
                    // The injected fields are declared on BaseSplashActivity, so they are written
                    // through that base type.
                    final BaseSplashActivity splashActivity = hilt_SplashActivity;
                    // The component is cast to ActivityComponent to reach appEntryPoint, which
                    // holds the app-level providers.
                    final AppEntryPoint splashEntryPoint = ((ActivityComponent) splashInjector).appEntryPoint;
                    splashActivity.serviceConfig = splashEntryPoint.configRepositoryProvider.get();
                    splashActivity.baseApi = splashEntryPoint.apiServiceProvider.get();
                    // The ad config does not come from a provider; AdConfigLoader creates one for
                    // each injection.
                    splashActivity.iAdConfig = AdConfigLoader.createAdConfig();
                }
                return;
            case 3:
                final Hilt_LoginDefaultActivity hilt_LoginDefaultActivity = (Hilt_LoginDefaultActivity) this.activity;
                if (!hilt_LoginDefaultActivity.injected) {
                    hilt_LoginDefaultActivity.injected = true;
                    final LoginDefaultActivityInjector loginInjector = (LoginDefaultActivityInjector) hilt_LoginDefaultActivity.generatedComponent();
                    final BaseLoginActivity loginDefaultActivity = hilt_LoginDefaultActivity;
                    final AppEntryPoint loginEntryPoint = ((ActivityComponent) loginInjector).appEntryPoint;
                    // Optional.of throws NullPointerException if a provider returns null, so both
                    // login plugins must be non-null.
                    loginDefaultActivity.loginPlugin = Optional.of(loginEntryPoint.qqLoginPluginProvider.get());
                    loginDefaultActivity.weChatLoginPlugin = Optional.of(loginEntryPoint.weChatLoginPluginProvider.get());
                    loginDefaultActivity.apiService = loginEntryPoint.apiServiceProvider.get();
                }
                return;
            // Any code other than 0 to 3 lands here and assumes a WeChat entry activity.
            default:
                final Hilt_WXEntryActivity hilt_WXEntryActivity = (Hilt_WXEntryActivity) this.activity;
                if (!hilt_WXEntryActivity.injected) {
                    hilt_WXEntryActivity.injected = true;
                    final WXEntryActivityInjector wxInjector = (WXEntryActivityInjector) hilt_WXEntryActivity.generatedComponent();
                    // Cast to the concrete WXEntryActivity because loginPlugin and weChatApi are
                    // set through that type.
                    final WXEntryActivity wxEntryActivity = (WXEntryActivity) hilt_WXEntryActivity;
                    final AppEntryPoint wxEntryPoint = ((ActivityComponent) wxInjector).appEntryPoint;
                    wxEntryActivity.loginPlugin = wxEntryPoint.weChatLoginPluginProvider.get();
                    wxEntryActivity.weChatApi = wxEntryPoint.weChatApiProvider.get();
                }
                return;
        }
    }
}
