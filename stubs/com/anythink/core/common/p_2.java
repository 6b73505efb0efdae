// Stand-in for AnyThink's R8-renamed com.anythink.core.common.p (SDK internal): impression counter per ad source.
package com.anythink.core.common;

import com.anythink.core.common.g.n_2;

import java.util.HashMap;
import java.util.Map;

public class p_2 {
    private static final p_2 instance = new p_2();
    public static final Map<String, Integer> shows = new HashMap<>();

    public static p_2 a() {
        return instance;
    }

    public static synchronized void a(n_2 info) {
        shows.merge(info.M(), 1, Integer::sum);
    }
}
