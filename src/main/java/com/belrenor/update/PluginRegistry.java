/*
 * Process-wide set of registered plugin ids; registering the same id again has no effect.
 * getPluginIds returns the live copy-on-write set, so callers can iterate it while other threads
 * register.
 */
package com.belrenor.update;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 已注册的插件类型；列表中其它类型的插件不下载
 */
public class PluginRegistry {

    private static final PluginRegistry instance = new PluginRegistry();

    private final Set<String> pluginIds = new CopyOnWriteArraySet<>();

    public static PluginRegistry getInstance() {
        return instance;
    }

    public void register(String pluginId) {
        pluginIds.add(pluginId);
    }

    public Collection<String> getPluginIds() {
        return pluginIds;
    }
}
