// Stand-in for AnyThink's R8-renamed com.anythink.core.d.n (SDK internal): placement settings.
package com.anythink.core.d;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class n_2 {
    private static final n_2 instance = new n_2();
    public final Map<String, l_2> settings = new HashMap<>();

    public static n_2 a(Context context) {
        return instance;
    }

    public l_2 a(String placementId) {
        return settings.get(placementId);
    }
}
