package com.bytedance.msdk.api.wrapper;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.msdk.core.info.CoreInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.config.AdSlotConfig;
import com.belrenor.util.ValueSetConverter;

import helper.collections.SparseArrayFactory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 广告数据的代理：广告参数委托给 {@link AdInfoProvider}，运行时数据委托给 {@link AdInfoStore}
 */
public class AdInfoWrapper implements AdInfoProvider, AdInfoStore {
    private AdInfoProvider infoProvider;

    private AdInfoStore infoStore;

    private CoreInfo coreInfo;

    private boolean shareEnabled;

    public AdInfoWrapper() {
    }

    public AdInfoWrapper(AdInfoWrapper copy) {
        if (null != copy) {
            initDelegates(copy.getAdType(), ValueSetConverter.toValueSet(copy.getValues()), copy.getStoreDelegate());
        }
    }

    public AdInfoWrapper(int adType, PluginValueSet info) {
        initDelegates(adType, info, null);
    }

    private void initDelegates(int adType, PluginValueSet info, AdInfoStore store) {
        infoProvider = new ValueSetAdInfo(adType, info);
        infoStore = new DefaultAdInfoStore();
        if (null != store) {
            infoStore.setAdNumber(store.getAdNumber());
        }
    }

    public int getCoreCount() {
        if (coreInfo != null) {
            return coreInfo.getCount();
        }
        return 0;
    }

    public String getCoreName() {
        if (coreInfo != null) {
            return coreInfo.getName();
        }
        return "";
    }

    public int getCoreMax() {
        if (coreInfo != null) {
            return coreInfo.getMax();
        }
        return 0;
    }

    public boolean getShareEnabled() {
        return shareEnabled;
    }

    public String getCoreLabel() {
        if (coreInfo != null) {
            return coreInfo.getLabel();
        }
        return "";
    }

    public String getCoreTag() {
        if (coreInfo != null) {
            return coreInfo.getTag();
        }
        return "";
    }

    public int getCoreOrder() {
        if (coreInfo != null) {
            return coreInfo.getOrder();
        }
        return 0;
    }

    public double getCorePrice() {
        if (coreInfo != null) {
            return coreInfo.getPrice();
        }
        return 0;
    }

    public long getCoreTime() {
        if (coreInfo != null) {
            return coreInfo.getTime();
        }
        return 0L;
    }

    public String getCoreKey() {
        if (coreInfo != null) {
            return coreInfo.getKey();
        }
        return "";
    }

    public void setCoreInfo(CoreInfo coreInfo) {
        this.coreInfo = coreInfo;
    }

    public CoreInfo getCoreInfo() {
        return coreInfo;
    }

    /**
     * 是否用共享缓存
     */
    public boolean useShareCache() {
        int adType = getAdType();
        Map<String, Object> localExtra = getExtras();
        if (null == localExtra) {
            return false;
        }
        Object o = localExtra.get("use_share_cache");
        if (o instanceof Boolean) {
            if ((adType == 1
                    || adType == 5
                    || adType == 10
                    || adType == 7
                    )
                    && (boolean) o) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getAdType() {
        return null == infoProvider ? 0 : infoProvider.getAdType();
    }

    @Override
    public boolean isExpress() {
        return null != infoProvider && infoProvider.isExpress();
    }

    @Override
    public String getCodeId() {
        return null == infoProvider ? "" : infoProvider.getCodeId();
    }

    @Override
    public SparseArray<Object> getValues() {
        return null == infoProvider ?
                SparseArrayFactory.sparseArray() : infoProvider.getValues();
    }

    @Override
    public boolean isMuted() {
        return null != infoProvider && infoProvider.isMuted();
    }

    @Override
    public void setExtraData(String o) {
        if (null != infoProvider) {
            infoProvider.setExtraData(o);
        }
    }

    @Override
    public String getRewardName() {
        return null == infoProvider ? "" : infoProvider.getRewardName();
    }

    @Override
    public String getAdUnitId() {
        return null == infoProvider ? "" : infoProvider.getAdUnitId();
    }

    @Override
    public boolean isDeepLinkSupported() {
        return null != infoProvider && infoProvider.isDeepLinkSupported();
    }

    @Override
    public int getImageWidth() {
        return null == infoProvider ? 0 : infoProvider.getImageWidth();
    }

    @Override
    public String getUserId() {
        return null == infoProvider ? "" : infoProvider.getUserId();
    }

    @Override
    public int getDownloadType() {
        return null == infoProvider ? -1 : infoProvider.getDownloadType();
    }

    @Override
    public AdSlotConfig getSlotConfig() {
        return null == infoProvider ? null : infoProvider.getSlotConfig();
    }

    @Override
    public float getExpressWidth() {
        return null == infoProvider ? 0 : infoProvider.getExpressWidth();
    }

    @Override
    public float getExpressHeight() {
        return null == infoProvider ? 0 : infoProvider.getExpressHeight();
    }

    @Override
    public void setRetryCount(int o) {
        if (null != infoStore) {
            infoStore.setRetryCount(o);
        }
    }

    @Override
    public void setLoadMode(int o) {
        if (null != infoProvider) {
            infoProvider.setLoadMode(o);
        }
    }

    @Override
    public String getMediaExtra() {
        return null == infoProvider ? "" : infoProvider.getMediaExtra();
    }

    @Override
    public boolean isBidding() {
        return null != infoProvider && infoProvider.isBidding();
    }

    @Override
    public int getLoadCount() {
        int type = getAdType();
        int mode = 1;
        if (5 == type || 9 == getAdType()) {
            int adMode = 0;
            if (null != coreInfo) {
                adMode = coreInfo.getLoadCount();
            }
            if (0 == adMode && null != infoProvider) {
                adMode = infoProvider.getLoadCount();
            }
            if (adMode > 0) {
                mode = adMode > 3 ? 3 : adMode;
            }
        }
        return mode;
    }

    @Override
    public int getRewardAmount() {
        return null == infoProvider ? 0 : infoProvider.getRewardAmount();
    }

    @Override
    public void setAdStyle(int o) {
        if (null != infoProvider) {
            infoProvider.setAdStyle(o);
        }
    }

    @Override
    public String getBidToken() {
        return null == infoProvider ? null : infoProvider.getBidToken();
    }

    @Override
    public boolean isCached() {
        return null != infoProvider && infoProvider.isCached();
    }

    @Override
    public Map<String, Object> getExtras() {
        if (null == infoProvider) {
            return new ConcurrentHashMap<>();
        }
        return infoProvider.getExtras();
    }

    @Override
    public void setExtraJson(JSONObject o) {
        if (null != infoStore) {
            infoStore.setExtraJson(o);
        }
    }

    @Override
    public JSONObject getExtraJson() {
        return null == infoStore ? null : infoStore.getExtraJson();
    }

    @Override
    public boolean isLoaded() {
        return null != infoStore && infoStore.isLoaded();
    }

    @Override
    public void setLoadState(int o) {
        if (null != infoStore) {
            infoStore.setLoadState(o);
        }
    }

    @Override
    public int getAdNumber() {
        return null == infoStore ? 0 : infoStore.getAdNumber();
    }

    @Override
    public void setAdNumber(int o) {
        if (null != infoStore) {
            infoStore.setAdNumber(o);
        }
    }

    @Override
    public int getShowCount() {
        return null == infoStore ? 0 : infoStore.getShowCount();
    }

    @Override
    public String getLoadId() {
        return null == infoStore ? "" : infoStore.getLoadId();
    }

    @Override
    public void setRequestId(String o) {
        if (null != infoStore) {
            infoStore.setRequestId(o);
        }
    }

    @Override
    public int getRetryCount() {
        return null == infoStore ? 0 : infoStore.getRetryCount();
    }

    @Override
    public void setSortIndex(int o) {
        if (null != infoStore) {
            infoStore.setSortIndex(o);
        }
    }

    @Override
    public int getSortIndex() {
        return null == infoStore ? 0 : infoStore.getSortIndex();
    }

    @Override
    public void setCacheCount(int o) {
        if (null != infoStore) {
            infoStore.setCacheCount(o);
        }
    }

    @Override
    public String getAdnName() {
        return null == infoStore ? null : infoStore.getAdnName();
    }

    @Override
    public int getCacheCount() {
        return null == infoStore ? 0 : infoStore.getCacheCount();
    }

    @Override
    public void setSessionId(String o) {
        if (null != infoStore) {
            infoStore.setSessionId(o);
        }
    }

    @Override
    public String getSessionId() {
        return null == infoStore ? "" : infoStore.getSessionId();
    }

    @Override
    public void setStatus(int o) {
        if (null != infoStore) {
            infoStore.setStatus(o);
        }
    }

    @Override
    public int getErrorCode() {
        return null == infoStore ? 0 : infoStore.getErrorCode();
    }

    @Override
    public void setWaterfallId(String o) {
        if (null != infoStore) {
            infoStore.setWaterfallId(o);
        }
    }

    @Override
    public int getImageHeight() {
        return null == infoProvider ?
                0 : infoProvider.getImageHeight();
    }

    @Override
    public void setShowIndex(int o) {
        if (null != infoStore) {
            infoStore.setShowIndex(o);
        }
    }

    @Override
    public int getFlowType() {
        return null == infoStore ? 0 : infoStore.getFlowType();
    }

    @Override
    public boolean isPreload() {
        return null != infoProvider && infoProvider.isPreload();
    }

    @Override
    public boolean isServerBidding() {
        return null != infoProvider && infoProvider.isServerBidding();
    }

    @Override
    public boolean isVolumeEnabled() {
         return null != infoProvider && infoProvider.isVolumeEnabled();
    }

    @Override
    public int getOrientation() {
        return null == infoProvider ? 0 : infoProvider.getOrientation();
    }

    @Override
    public String getScenarioId() {
        return null == infoProvider ? "" : infoProvider.getScenarioId();
    }

    public AdInfoStore getStoreDelegate() {
        return infoStore;
    }

    public void updateValueSet(PluginValueSet info) {
        if (null != infoProvider && null != info) {
            infoProvider = new ValueSetAdInfo(getAdType(), info);
        }
    }

    public void setShareEnabled(boolean shareEnabled) {
        this.shareEnabled = shareEnabled;
    }

}
