// Stand-in for AnyThink's config store (SDK internal): b(appId) gives that app's config.
package com.anythink.core.d;

import java.util.HashMap;
import java.util.Map;

public class c {
    public static final c instance = new c();
    public final Map<String, b> configs = new HashMap<>();

    public b b(String appId) {
        b config = configs.get(appId);
        return config != null ? config : new b();
    }
}
