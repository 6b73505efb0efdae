// Stand-in for Pangle's com.bykv.vk.openvk.api.proto.PluginValueSet (SDK, not served): values by int key.
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

public class PluginValueSet {
    private final SparseArray<Object> values;

    public PluginValueSet(SparseArray<Object> values) {
        this.values = values;
    }

    public SparseArray<Object> values() {
        return values;
    }

    public Object objectValue(int key) {
        return values.get(key);
    }

    public int intValue(int key, int defaultValue) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).intValue() : defaultValue;
    }

    public float floatValue(int key) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).floatValue() : 0f;
    }

    public boolean booleanValue(int key) {
        return Boolean.TRUE.equals(values.get(key));
    }

    public String stringValue(int key, String defaultValue) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : defaultValue;
    }
}
