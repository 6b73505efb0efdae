// Stand-in for GroMore's ad-slot runtime state (SDK internal, app-renamed).
package com.bytedance.msdk.api.wrapper;

import org.json.JSONObject;

public class DefaultAdInfoStore implements AdInfoStore {
    private int retryCount, loadState, adNumber, showCount, sortIndex, cacheCount, status, errorCode, showIndex, flowType;
    private JSONObject extraJson;
    private String loadId = "", requestId, adnName, sessionId = "", waterfallId;

    @Override public void setRetryCount(int count) { retryCount = count; }
    @Override public int getRetryCount() { return retryCount; }
    @Override public void setExtraJson(JSONObject json) { extraJson = json; }
    @Override public JSONObject getExtraJson() { return extraJson; }
    @Override public boolean isLoaded() { return loadState == 1; }
    @Override public void setLoadState(int state) { loadState = state; }
    @Override public int getAdNumber() { return adNumber; }
    @Override public void setAdNumber(int number) { adNumber = number; }
    @Override public int getShowCount() { return showCount; }
    @Override public String getLoadId() { return loadId; }
    @Override public void setRequestId(String id) { requestId = id; }
    @Override public void setSortIndex(int index) { sortIndex = index; }
    @Override public int getSortIndex() { return sortIndex; }
    @Override public void setCacheCount(int count) { cacheCount = count; }
    @Override public int getCacheCount() { return cacheCount; }
    @Override public String getAdnName() { return adnName; }
    @Override public void setSessionId(String id) { sessionId = id; }
    @Override public String getSessionId() { return sessionId; }
    @Override public void setStatus(int status) { this.status = status; }
    @Override public int getErrorCode() { return errorCode; }
    @Override public void setWaterfallId(String id) { waterfallId = id; }
    @Override public void setShowIndex(int index) { showIndex = index; }
    @Override public int getFlowType() { return flowType; }
}
