// Stand-in for AnyThink's R8-renamed com.anythink.core.common.d (SDK internal): counts shows/requests per placement.
package com.anythink.core.common;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    private static final d_2 instance = new d_2();
    public final List<String> events = new ArrayList<>();

    public static d_2 a() {
        return instance;
    }

    public void a(String placementId, String requestId, String adSourceId) {
        events.add("show " + placementId + " " + adSourceId);
    }

    public void b(String placementId, String requestId, String adSourceId) {
        events.add("click " + placementId + " " + adSourceId);
    }
}
