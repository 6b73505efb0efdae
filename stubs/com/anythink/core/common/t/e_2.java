// Stand-in for AnyThink's R8-renamed com.anythink.core.common.t.e (SDK internal): load-start log per ad source.
package com.anythink.core.common.t;

import com.anythink.core.common.g.n_2;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    public static final List<String> events = new ArrayList<>();

    public static void b(n_2 info) {
        events.add("load " + info.M());
    }

    public static void b(n_2 info, int step) {
        events.add("load " + info.M() + " " + step);
    }
}
