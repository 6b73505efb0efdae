// Stand-in for AnyThink's cache key registry (SDK internal, app-renamed).
package com.anythink.core.common;

import java.util.HashSet;
import java.util.Set;

public class CacheKeyManager {
    private static final CacheKeyManager instance = new CacheKeyManager();
    public final Set<String> keys = new HashSet<>();

    public static CacheKeyManager getInstance() {
        return instance;
    }

    public void clear(String key) {
        keys.remove(key);
    }
}
