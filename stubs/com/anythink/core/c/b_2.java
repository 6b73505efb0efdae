// Stand-in for AnyThink's R8-renamed com.anythink.core.c.b (SDK internal): show frequency per placement.
package com.anythink.core.c;

import com.anythink.core.common.g.bu;
import com.anythink.core.common.g.bv;

import java.util.HashMap;
import java.util.Map;

public class b_2 {
    private static final b_2 instance = new b_2();
    public final Map<String, Integer> shows = new HashMap<>();

    public static b_2 a() {
        return instance;
    }

    public synchronized void a(bu info, bv unitGroup) {
        shows.merge(info.aM(), 1, Integer::sum);
    }
}
