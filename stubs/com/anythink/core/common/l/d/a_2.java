// Stand-in for AnyThink's R8-renamed com.anythink.core.common.l.d.a (SDK internal): TCP upload of agent events;
// a() packs them.
package com.anythink.core.common.l.d;

import java.util.ArrayList;

public class a_2 extends d {
    private final ArrayList<String> events;
    private String packed = "";

    public a_2(ArrayList<String> events) {
        this.events = events;
    }

    public void a() {
        packed = String.join("\n", events);
    }

    @Override
    protected String body() {
        return packed;
    }
}
