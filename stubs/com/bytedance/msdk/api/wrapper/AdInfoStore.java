// Stand-in for GroMore's ad-slot runtime state interface (SDK internal, app-renamed).
package com.bytedance.msdk.api.wrapper;

import org.json.JSONObject;

public interface AdInfoStore {
    void setRetryCount(int count);
    int getRetryCount();
    void setExtraJson(JSONObject json);
    JSONObject getExtraJson();
    boolean isLoaded();
    void setLoadState(int state);
    int getAdNumber();
    void setAdNumber(int number);
    int getShowCount();
    String getLoadId();
    void setRequestId(String id);
    void setSortIndex(int index);
    int getSortIndex();
    void setCacheCount(int count);
    int getCacheCount();
    String getAdnName();
    void setSessionId(String id);
    String getSessionId();
    void setStatus(int status);
    int getErrorCode();
    void setWaterfallId(String id);
    void setShowIndex(int index);
    int getFlowType();
}
