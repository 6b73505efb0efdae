/*
 * Wraps one ad's data behind a single object. Slot parameters read from a plugin value set go to a
 * ValueSetAdInfo provider, and per-load runtime state such as ad number, retry count, session and
 * load ids goes to a DefaultAdInfoStore. initDelegates builds both delegates together. The no-arg
 * constructor leaves them null, so the interface methods then return a fallback value (0, "",
 * false, null, an empty collection) or do nothing. An optional CoreInfo feeds the getCore* values
 * and can override the load count. updateValueSet replaces the provider while keeping the store.
 */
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
    /**
     * Built from the value set; null until initDelegates runs and replaced whole by
     * updateValueSet.
     */
    private AdInfoProvider infoProvider;

    /**
     * Holds mutable runtime state; a copy gets a new store with only the ad number carried over.
     */
    private AdInfoStore infoStore;

    /**
     * Optional; while null every getCore* method returns 0, 0L or "".
     */
    private CoreInfo coreInfo;

    /**
     * Plain flag set from outside; useShareCache does not read it.
     */
    private boolean shareEnabled;

    public AdInfoWrapper() {
    }

    /**
     * Rebuilds the provider from the copy's values, converted back to a value set, and starts a
     * fresh store that keeps only the copy's ad number. coreInfo and shareEnabled are not carried
     * over, and a null copy leaves both delegates null.
     */
    public AdInfoWrapper(AdInfoWrapper copy) {
        if (null != copy) {
            initDelegates(copy.getAdType(), ValueSetConverter.toValueSet(copy.getValues()), copy.getStoreDelegate());
        }
    }

    public AdInfoWrapper(int adType, PluginValueSet info) {
        initDelegates(adType, info, null);
    }

    /**
     * A new store is created on every call, so retry count, session id and other runtime fields
     * start from their defaults. Only the ad number is copied, and only when a source store
     * exists.
     */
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

    /**
     * Passing null restores the getCore* defaults and makes getLoadCount use only the provider's
     * count.
     */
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
        // True only when extras hold a Boolean true under "use_share_cache" and the ad type is 1,
        // 5, 7 or 10. For example, type 5 with Boolean.TRUE gives true, but the String "true"
        // gives false because the instanceof test fails.
        int adType = getAdType();
        Map<String, Object> extras = getExtras();
        // The wrapper itself never returns null here, but the provider's map may be null.
        if (null == extras) {
            return false;
        }
        Object useShareCache = extras.get("use_share_cache");
        if (useShareCache instanceof Boolean) {
            if ((adType == 1
                    || adType == 5
                    || adType == 10
                    || adType == 7
                    )
                    && (boolean) useShareCache) {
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
        // With no provider this returns a new empty array, so the copy constructor still gets a
        // value set to convert.
        return null == infoProvider ?
                SparseArrayFactory.sparseArray() : infoProvider.getValues();
    }

    @Override
    public boolean isMuted() {
        return null != infoProvider && infoProvider.isMuted();
    }

    @Override
    public void setExtraData(String extraData) {
        if (null != infoProvider) {
            infoProvider.setExtraData(extraData);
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
        // The fallback is -1 here, unlike the 0 used by the other int getters.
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
    public void setRetryCount(int retryCount) {
        if (null != infoStore) {
            infoStore.setRetryCount(retryCount);
        }
    }

    @Override
    public void setLoadMode(int loadMode) {
        if (null != infoProvider) {
            infoProvider.setLoadMode(loadMode);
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

    /**
     * Only types 5 and 9 can ask for more than one ad; every other type returns 1. The CoreInfo
     * count is preferred, and the result is clamped to the range 1..3.
     */
    @Override
    public int getLoadCount() {
        int type = getAdType();
        int count = 1;
        if (5 == type || 9 == type) {
            int loadCount = 0;
            if (null != coreInfo) {
                loadCount = coreInfo.getLoadCount();
            }
            // A CoreInfo count of 0, or no CoreInfo at all, falls back to the provider's count.
            if (0 == loadCount && null != infoProvider) {
                loadCount = infoProvider.getLoadCount();
            }
            // A count of 0 or less leaves the default of 1. For example, type 5 with core 0 and
            // provider 7 gives 3, and with core 2 it gives 2.
            if (loadCount > 0) {
                count = loadCount > 3 ? 3 : loadCount;
            }
        }
        return count;
    }

    @Override
    public int getRewardAmount() {
        return null == infoProvider ? 0 : infoProvider.getRewardAmount();
    }

    @Override
    public void setAdStyle(int adStyle) {
        if (null != infoProvider) {
            infoProvider.setAdStyle(adStyle);
        }
    }

    @Override
    public String getBidToken() {
        // Falls back to null, not "", so callers must check for null.
        return null == infoProvider ? null : infoProvider.getBidToken();
    }

    @Override
    public boolean isCached() {
        return null != infoProvider && infoProvider.isCached();
    }

    @Override
    public Map<String, Object> getExtras() {
        if (null == infoProvider) {
            // A new map is made on each call, so anything put into it is lost.
            return new ConcurrentHashMap<>();
        }
        return infoProvider.getExtras();
    }

    @Override
    public void setExtraJson(JSONObject extraJson) {
        if (null != infoStore) {
            infoStore.setExtraJson(extraJson);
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
    public void setLoadState(int loadState) {
        if (null != infoStore) {
            infoStore.setLoadState(loadState);
        }
    }

    @Override
    public int getAdNumber() {
        return null == infoStore ? 0 : infoStore.getAdNumber();
    }

    @Override
    public void setAdNumber(int adNumber) {
        if (null != infoStore) {
            infoStore.setAdNumber(adNumber);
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
    public void setRequestId(String requestId) {
        if (null != infoStore) {
            infoStore.setRequestId(requestId);
        }
    }

    @Override
    public int getRetryCount() {
        return null == infoStore ? 0 : infoStore.getRetryCount();
    }

    @Override
    public void setSortIndex(int sortIndex) {
        if (null != infoStore) {
            infoStore.setSortIndex(sortIndex);
        }
    }

    @Override
    public int getSortIndex() {
        return null == infoStore ? 0 : infoStore.getSortIndex();
    }

    @Override
    public void setCacheCount(int cacheCount) {
        if (null != infoStore) {
            infoStore.setCacheCount(cacheCount);
        }
    }

    @Override
    public String getAdnName() {
        // Also falls back to null rather than "".
        return null == infoStore ? null : infoStore.getAdnName();
    }

    @Override
    public int getCacheCount() {
        return null == infoStore ? 0 : infoStore.getCacheCount();
    }

    @Override
    public void setSessionId(String sessionId) {
        if (null != infoStore) {
            infoStore.setSessionId(sessionId);
        }
    }

    @Override
    public String getSessionId() {
        return null == infoStore ? "" : infoStore.getSessionId();
    }

    @Override
    public void setStatus(int status) {
        if (null != infoStore) {
            infoStore.setStatus(status);
        }
    }

    @Override
    public int getErrorCode() {
        return null == infoStore ? 0 : infoStore.getErrorCode();
    }

    @Override
    public void setWaterfallId(String waterfallId) {
        if (null != infoStore) {
            infoStore.setWaterfallId(waterfallId);
        }
    }

    @Override
    public int getImageHeight() {
        return null == infoProvider ?
                0 : infoProvider.getImageHeight();
    }

    @Override
    public void setShowIndex(int showIndex) {
        if (null != infoStore) {
            infoStore.setShowIndex(showIndex);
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

    /**
     * Returns the live store object, not a copy; the copy constructor reads its ad number from it.
     */
    public AdInfoStore getStoreDelegate() {
        return infoStore;
    }

    /**
     * Does nothing when there is no provider yet or info is null. The current ad type and the
     * existing store are kept, so runtime state survives the swap.
     */
    public void updateValueSet(PluginValueSet info) {
        if (null != infoProvider && null != info) {
            infoProvider = new ValueSetAdInfo(getAdType(), info);
        }
    }

    public void setShareEnabled(boolean shareEnabled) {
        this.shareEnabled = shareEnabled;
    }

}
