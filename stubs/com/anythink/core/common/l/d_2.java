// Stand-in for AnyThink's R8-renamed com.anythink.core.common.l.d (SDK internal): HTTP upload of agent events;
// t() packs them, what is sent is kept in d.sent.
package com.anythink.core.common.l;

import android.content.Context;

import com.anythink.core.common.l.d.d;

import java.util.ArrayList;

public class d_2 {
    private final int type;
    private final ArrayList<String> events;
    private String packed = "";

    public d_2(Context context, int type, ArrayList<String> events) {
        this.type = type;
        this.events = events;
    }

    public void t() {
        packed = String.join("\n", events);
    }

    public void a(int retry, Object listener) {
        synchronized (d.sent) {
            d.sent.add("http " + type + " " + packed);
        }
    }
}
