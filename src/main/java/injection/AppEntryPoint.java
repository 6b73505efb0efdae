/*
 * Keeps one public field per singleton binding, typed as javax.inject.Provider so that readers
 * call get() only when they need the object. The fields start out null. The SingletonComponentImpl
 * subclass assigns all ten in its constructor, so no field may be read before that constructor
 * returns.
 */
package injection;

import com.evrorex.wosjwd.data.net.DocApi;
import com.evrorex.wosjwd.data.repo.TemplateRepository;
import com.garvevia.base.ad.IAdConfig;
import com.garvevia.base.config.AdRevenueTracker;
import com.garvevia.base.config.ConfigRepository;
import com.garvevia.base.data.net.ApiService;
import com.garvevia.commonbase.plugin.login.LoginPlugin;
import com.garvevia.commonbase.plugin.pay.BasePayPlugin;

import javax.inject.Provider;

import wechat.WeChatApi;

// The providers of the singleton graph as the injectors and entry points read them
public abstract class AppEntryPoint {
    public Provider<ApiService> apiServiceProvider;
    public Provider<DocApi> docApiProvider;
    public Provider<TemplateRepository> templateRepositoryProvider;
    public Provider<ConfigRepository> configRepositoryProvider;
    public Provider<LoginPlugin> qqLoginPluginProvider;
    public Provider<LoginPlugin> weChatLoginPluginProvider;
    public Provider<WeChatApi> weChatApiProvider;
    public Provider<AdRevenueTracker> adRevenueTrackerProvider;
    public Provider<BasePayPlugin> aliPayPluginProvider;
    public Provider<IAdConfig> adConfigProvider;

    /**
     * Goes through the provider on each call; in SingletonComponentImpl that provider hands back
     * one shared tracker.
     */
    public final AdRevenueTracker getEventListeners() {
        return adRevenueTrackerProvider.get();
    }
}
