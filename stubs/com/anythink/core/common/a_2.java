// Stand-in for AnyThink's R8-renamed com.anythink.core.common.a (SDK internal): the ad cache by placement.
package com.anythink.core.common;

import com.anythink.core.common.g.c;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class a_2 {
    private static final a_2 instance = new a_2();
    public final Map<String, List<c>> cached = new HashMap<>();

    public static a_2 a() {
        return instance;
    }

    public List<c> a(String placementId) {
        List<c> list = cached.get(placementId);
        return list == null ? null : new ArrayList<>(list);
    }
}
