/*
 * Holds the context, credentials and optional extra query parameters that UpdateRequest reads
 * directly through package-private fields, along with the list endpoint.
 */
package com.belrenor.update;

import android.content.Context;

import java.util.Map;

/**
 * 插件列表请求的参数
 */
public class UpdateConfig {

    static final String LIST_URL = "https://plugin-api.example/api/plugin/list";

    final Context context;
    final String appId;
    final String appKey;
    final Map<String, String> extras;

    public UpdateConfig(Context context, String appId, String appKey, Map<String, String> extras) {
        this.context = context;
        this.appId = appId;
        this.appKey = appKey;
        this.extras = extras;
    }
}
