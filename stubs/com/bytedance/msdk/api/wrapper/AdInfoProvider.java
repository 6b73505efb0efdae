// Stand-in for GroMore's ad-slot parameters interface (SDK internal, app-renamed).
package com.bytedance.msdk.api.wrapper;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.ad.config.AdSlotConfig;

import java.util.Map;

public interface AdInfoProvider {
    int getAdType();
    boolean isExpress();
    String getCodeId();
    SparseArray<Object> getValues();
    boolean isMuted();
    void setExtraData(String data);
    String getRewardName();
    String getAdUnitId();
    boolean isDeepLinkSupported();
    int getImageWidth();
    int getImageHeight();
    String getUserId();
    int getDownloadType();
    AdSlotConfig getSlotConfig();
    float getExpressWidth();
    float getExpressHeight();
    void setLoadMode(int mode);
    String getMediaExtra();
    boolean isBidding();
    int getLoadCount();
    int getRewardAmount();
    void setAdStyle(int style);
    String getBidToken();
    boolean isCached();
    Map<String, Object> getExtras();
    boolean isPreload();
    boolean isServerBidding();
    boolean isVolumeEnabled();
    int getOrientation();
    String getScenarioId();
}
