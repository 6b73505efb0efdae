// Stand-in for GroMore's R8-renamed click recorder com.bytedance.msdk.core.c.e (SDK internal).
package com.bytedance.msdk.core.c;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    public static final List<String> clicked = new ArrayList<>();

    public static synchronized void e(String adId) {
        clicked.add(adId);
    }
}
