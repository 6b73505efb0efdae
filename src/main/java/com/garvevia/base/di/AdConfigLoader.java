/*
 * Supplies the ad configuration at runtime by looking up an optional implementation class by name,
 * building it with its no-argument constructor if it is present, and otherwise falling back to
 * SplashAdManager.
 */
package com.garvevia.base.di;

import com.garvevia.base.ad.IAdConfig;
import com.garvevia.base.ad.SplashAdManager;

import binding.ModuleBinding;

public abstract class AdConfigLoader implements ModuleBinding {

    public static IAdConfig createAdConfig() {
        try {
            // 反射获取 GroMore
            Class<?> clazz = null;
            // Any lookup failure, class-loading errors included, counts as "not present", so
            // builds without that module still get the fallback.
            try {
                clazz = Class.forName("com.garvevia.gromore.GroMoreAdConfigImpl");
            } catch (Throwable e) {
                clazz = null;
            }

            IAdConfig impl = null;
            if (clazz != null) {
                // 调用无参构造创建实例
                var constructor = clazz.getDeclaredConstructor();
                Object instance = constructor.newInstance();
                // An instance that is not an IAdConfig is dropped and the fallback is used
                // instead.
                if (instance instanceof IAdConfig) {
                    impl = (IAdConfig) instance;
                }
            }

            // 兜底
            return impl != null ? impl : new SplashAdManager();
        } catch (Throwable e) {
            // Failures from reflective construction reach the caller unwrapped, checked ones
            // included, because rethrow throws its argument and never returns.
            throw rethrow(e);
        }
    }

    // 不经声明地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
