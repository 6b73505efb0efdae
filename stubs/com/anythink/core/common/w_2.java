// Stand-in for AnyThink's R8-renamed com.anythink.core.common.w (SDK internal): last ad request per placement.
package com.anythink.core.common;

import com.anythink.core.api.ATAdRequest;

import java.util.HashMap;
import java.util.Map;

public class w_2 {
    private static final w_2 instance = new w_2();
    public final Map<String, ATAdRequest> requests = new HashMap<>();

    public static w_2 a() {
        return instance;
    }

    public void a(String placementId, ATAdRequest request) {
        requests.put(placementId, request);
    }
}
