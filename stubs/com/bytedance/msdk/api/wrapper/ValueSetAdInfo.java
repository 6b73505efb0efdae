// Stand-in for GroMore's ad-slot parameters read from a PluginValueSet (SDK internal, app-renamed); keys are its own.
package com.bytedance.msdk.api.wrapper;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.openadsdk.mediation.ad.config.AdSlotConfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ValueSetAdInfo implements AdInfoProvider {
    public static final int CODE_ID = 1, EXPRESS = 2, MUTED = 3, EXTRA_DATA = 4, REWARD_NAME = 5, AD_UNIT_ID = 6,
            DEEP_LINK = 7, IMAGE_WIDTH = 8, IMAGE_HEIGHT = 9, USER_ID = 10, DOWNLOAD_TYPE = 11, SLOT_CONFIG = 12,
            EXPRESS_WIDTH = 13, EXPRESS_HEIGHT = 14, LOAD_MODE = 15, MEDIA_EXTRA = 16, BIDDING = 17, LOAD_COUNT = 18,
            REWARD_AMOUNT = 19, AD_STYLE = 20, BID_TOKEN = 21, CACHED = 22, EXTRAS = 23, PRELOAD = 24,
            SERVER_BIDDING = 25, VOLUME = 26, ORIENTATION = 27, SCENARIO_ID = 28;

    private final int adType;
    private final PluginValueSet values;

    public ValueSetAdInfo(int adType, PluginValueSet values) {
        this.adType = adType;
        this.values = values != null ? values : new PluginValueSet(new SparseArray<>());
    }

    @Override public int getAdType() { return adType; }
    @Override public boolean isExpress() { return values.booleanValue(EXPRESS); }
    @Override public String getCodeId() { return values.stringValue(CODE_ID, ""); }
    @Override public SparseArray<Object> getValues() { return values.values(); }
    @Override public boolean isMuted() { return values.booleanValue(MUTED); }
    @Override public void setExtraData(String data) { values.values().put(EXTRA_DATA, data); }
    @Override public String getRewardName() { return values.stringValue(REWARD_NAME, ""); }
    @Override public String getAdUnitId() { return values.stringValue(AD_UNIT_ID, ""); }
    @Override public boolean isDeepLinkSupported() { return values.booleanValue(DEEP_LINK); }
    @Override public int getImageWidth() { return values.intValue(IMAGE_WIDTH, 0); }
    @Override public int getImageHeight() { return values.intValue(IMAGE_HEIGHT, 0); }
    @Override public String getUserId() { return values.stringValue(USER_ID, ""); }
    @Override public int getDownloadType() { return values.intValue(DOWNLOAD_TYPE, -1); }
    @Override public AdSlotConfig getSlotConfig() { return (AdSlotConfig) values.objectValue(SLOT_CONFIG); }
    @Override public float getExpressWidth() { return values.floatValue(EXPRESS_WIDTH); }
    @Override public float getExpressHeight() { return values.floatValue(EXPRESS_HEIGHT); }
    @Override public void setLoadMode(int mode) { values.values().put(LOAD_MODE, mode); }
    @Override public String getMediaExtra() { return values.stringValue(MEDIA_EXTRA, ""); }
    @Override public boolean isBidding() { return values.booleanValue(BIDDING); }
    @Override public int getLoadCount() { return values.intValue(LOAD_COUNT, 0); }
    @Override public int getRewardAmount() { return values.intValue(REWARD_AMOUNT, 0); }
    @Override public void setAdStyle(int style) { values.values().put(AD_STYLE, style); }
    @Override public String getBidToken() { return values.stringValue(BID_TOKEN, null); }
    @Override public boolean isCached() { return values.booleanValue(CACHED); }
    @Override public boolean isPreload() { return values.booleanValue(PRELOAD); }
    @Override public boolean isServerBidding() { return values.booleanValue(SERVER_BIDDING); }
    @Override public boolean isVolumeEnabled() { return values.booleanValue(VOLUME); }
    @Override public int getOrientation() { return values.intValue(ORIENTATION, 0); }
    @Override public String getScenarioId() { return values.stringValue(SCENARIO_ID, ""); }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> getExtras() {
        Object extras = values.objectValue(EXTRAS);
        return extras instanceof Map ? (Map<String, Object>) extras : new ConcurrentHashMap<>();
    }
}
