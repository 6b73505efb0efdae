/*
 * Process-wide singleton; the app id and key stay empty strings until init runs, and each call to
 * init replaces both.
 */
package com.belrenor.config;

/**
 * SDK 的应用标识
 */
public class SdkConfig {

    private static final SdkConfig instance = new SdkConfig();

    private String appId = "";
    private String appKey = "";

    public static SdkConfig getInstance() {
        return instance;
    }

    public void init(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }
}
