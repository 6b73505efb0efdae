/*
 * Builds the application-wide object graph in its constructor as providers wrapped by single, so
 * each object is created on its first get() and reused after that. One OkHttpClient backs a
 * Retrofit on BASE_URL, which serves ApiService and DocApi; WeChatApi gets its own Retrofit on
 * WECHAT_URL with the same client. Repositories, trackers and plugins are built from those
 * services. The class also answers ViewModel constructor lookups through provide, reports the
 * debug flag and the device id, and starts the chain from retained components to activity
 * components.
 */
package injection;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.evrorex.wosjwd.data.net.DocApi;
import com.evrorex.wosjwd.data.repo.TemplateRepository;
import com.garvevia.base.config.AdRevenueTracker;
import com.garvevia.base.config.ConfigRepository;
import com.garvevia.base.data.net.ApiService;
import com.garvevia.base.data.net.DeviceIdHolder;
import com.garvevia.base.di.AdConfigLoader;
import com.garvevia.base.di.AppComponent;
import com.garvevia.base.util.SwitchingSupplier;
import com.garvevia.commonbase.plugin.login.LoginPlugin;
import com.garvevia.login.qq.QqLoginPlugin;
import com.garvevia.login.wechat.LoginPluginWeChatImpl;
import com.garvevia.pay.alipay.AlipayPayProvider;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import identifier.DeviceIdReader;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import wechat.WeChatApi;

// The singleton component: the program creates every provider here, each one once
public final class SingletonComponentImpl extends AppEntryPoint implements AppComponent, GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    /**
     * Used as the base for ApiService and DocApi. Retrofit rejects a base URL without a trailing
     * slash, so the slash must stay.
     */
    public static final String BASE_URL = "http://203.0.113.10:3001/";
    /**
     * Used only as the base of the separate Retrofit behind WeChatApi.
     */
    public static final String WECHAT_URL = "https://api.weixin.qq.com/";

    public final Application application;
    // OkHttpClient of SwitchingSupplier(11): the one network setup of every Retrofit service
    public final Provider<OkHttpClient> okHttpClientProvider;

    public SingletonComponentImpl(final Application application) {
        this.application = application;
        // The cast expects SwitchingSupplier(11).invoke() to return an OkHttpClient; any other
        // result throws ClassCastException on the first get().
        okHttpClientProvider = single(() -> (OkHttpClient) new SwitchingSupplier(11).invoke());
        // A local variable rather than a field: the two services below share this Retrofit, and it
        // is built when the first of them is requested.
        final Provider<Retrofit> retrofit = single(() -> retrofit(BASE_URL));
        // The lambdas read other providers only at get() time, so the order of these assignments
        // matters only if a get() happens before the constructor ends.
        apiServiceProvider = single(() -> retrofit.get().create(ApiService.class));
        docApiProvider = single(() -> retrofit.get().create(DocApi.class));
        templateRepositoryProvider = single(() -> new TemplateRepository(docApiProvider.get()));
        // Builds a second Retrofit on first get(); it reuses the client from okHttpClientProvider
        // rather than creating another.
        weChatApiProvider = single(() -> retrofit(WECHAT_URL).create(WeChatApi.class));
        configRepositoryProvider = single(() -> new ConfigRepository(apiServiceProvider.get(), application));
        // started runs inside the single lambda, so initSdk runs once, when the plugin is first
        // requested, not when the component is created.
        qqLoginPluginProvider = single(() -> started(new QqLoginPlugin(application, apiServiceProvider.get())));
        // The first request for this plugin also creates ApiService and WeChatApi if they do not
        // exist yet.
        weChatLoginPluginProvider = single(() -> started(new LoginPluginWeChatImpl(application, apiServiceProvider.get(), weChatApiProvider.get())));
        adRevenueTrackerProvider = single(() -> new AdRevenueTracker(apiServiceProvider.get(), application));
        aliPayPluginProvider = single(() -> new AlipayPayProvider(apiServiceProvider.get()));
        // Not wrapped by single, so every get() calls createAdConfig again instead of reusing an
        // earlier result.
        adConfigProvider = AdConfigLoader::createAdConfig;
    }

    /**
     * DoubleCheck.provider caches the first result using double-checked locking, so concurrent
     * first calls still create one instance.
     */
    private static <T> Provider<T> single(final Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }

    // A login plugin is handed out with its SDK set up
    private static LoginPlugin started(final LoginPlugin plugin) {
        plugin.initSdk();
        return plugin;
    }

    /**
     * Builds a new Retrofit on every call; the instances are shared only because the callers are
     * wrapped by single.
     */
    private Retrofit retrofit(final String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClientProvider.get())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    // The instance for a constructor parameter of an injected class (the ViewModels)
    public Object provide(final Class<?> type) {
        // Any type that the application is an instance of and that is a Context resolves to the
        // application. For example, provide(Context.class) returns it, but provide(Activity.class)
        // fails this check and falls through to the exception.
        if (type.isInstance(application) && Context.class.isAssignableFrom(type)) return application;
        if (type == ApiService.class) return apiServiceProvider.get();
        if (type == DocApi.class) return docApiProvider.get();
        if (type == TemplateRepository.class) return templateRepositoryProvider.get();
        if (type == ConfigRepository.class) return configRepositoryProvider.get();
        if (type == AdRevenueTracker.class) return adRevenueTrackerProvider.get();
        // Only these five service types and the Context types above are supported; any other type,
        // such as LoginPlugin, ends here.
        throw new IllegalArgumentException("No provider for " + type.getName());
    }

    public boolean getDebugEnabled() {
        // Tests the FLAG_DEBUGGABLE bit in the installed application's flags; a nonzero result
        // means the build is debuggable.
        return (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Override
    public boolean loggable() {
        return getDebugEnabled();
    }

    @Override
    public String readDeviceId() {
        // When ANDROID_ID is missing or empty, the holder is left unchanged and its current value
        // is returned.
        final String id = DeviceIdReader.readDeviceId(application);
        if (id != null) {
            DeviceIdHolder.Companion.setDeviceId(id);
        }
        return DeviceIdHolder.Companion.getDeviceId();
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Returns a new retained component on every call, and each one wraps this same singleton.
        return new RetainedComponent(this);
    }

    // Lives as long as an activity's ViewModelStore and builds its activity components
    public static final class RetainedComponent implements ActivityRetainedComponent, GeneratedComponent,
            ActivityRetainedComponentBuilder, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        public final SingletonComponentImpl singletonComponent;
        /**
         * One lifecycle per retained component; getActivityRetainedLifecycle returns it, so
         * retained listeners attach to this instance.
         */
        public final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

        RetainedComponent(final SingletonComponentImpl singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(final SavedStateHandleHolder holder) {
            // Ignores the holder and returns this, so nothing from saved state reaches the
            // components built here.
            return this;
        }

        @Override
        public ActivityRetainedComponent build() {
            return this;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Returns a new ActivityComponent on every call; the activity components share only
            // this singleton.
            return new ActivityComponent(singletonComponent);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }
    }
}
