// Stand-in for AnyThink's R8-renamed com.anythink.core.c.a (SDK internal): the last shown ad source per placement.
package com.anythink.core.c;

import com.anythink.core.common.g.bv;
import com.anythink.core.common.g.n_2;

import java.util.HashMap;
import java.util.Map;

public class a_2 {
    private static final a_2 instance = new a_2();
    public final Map<String, bv> shown = new HashMap<>();

    public static a_2 a() {
        return instance;
    }

    public void a(n_2 info, bv unitGroup) {
        shown.put(info.aM(), unitGroup);
    }
}
