// Stand-in for AnyThink's R8-renamed com.anythink.core.common.t.b (SDK internal): event count per format.
package com.anythink.core.common.t;

import com.anythink.core.common.g.n_2;

import java.util.HashMap;
import java.util.Map;

public class b {
    private static final b instance = new b();
    public final Map<Integer, Integer> counts = new HashMap<>();

    public static b a() {
        return instance;
    }

    public synchronized void a(int format, n_2 info) {
        counts.merge(format, 1, Integer::sum);
    }
}
