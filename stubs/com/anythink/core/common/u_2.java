// Stand-in for AnyThink's R8-renamed com.anythink.core.common.u (SDK internal): request counter per placement.
package com.anythink.core.common;

import java.util.HashMap;
import java.util.Map;

public class u_2 {
    private static final u_2 instance = new u_2();
    public final Map<String, Integer> requests = new HashMap<>();

    public static u_2 a() {
        return instance;
    }

    public synchronized void b(String placementId, String requestId, String adSourceId) {
        requests.merge(placementId, 1, Integer::sum);
    }
}
