// Stand-in for AnyThink's R8-renamed com.anythink.core.common.e (SDK internal): ad-load event log.
package com.anythink.core.common;

import com.anythink.core.common.g.n_2;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    public static final List<String> events = new ArrayList<>();

    public static void a(String format, String event, n_2 info) {
        events.add(format + " " + event + " " + info.M());
    }
}
