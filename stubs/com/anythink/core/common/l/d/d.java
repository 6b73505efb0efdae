// Stand-in for AnyThink's R8-renamed com.anythink.core.common.l.d.d (SDK internal): base of its TCP upload tasks.
// a(type, address) sets where to, a(listener) sends; what is sent is kept in sent.
package com.anythink.core.common.l.d;

import java.util.ArrayList;
import java.util.List;

public abstract class d {
    public static final List<String> sent = new ArrayList<>();
    private int type;
    private String address;

    public void a(int type, String address) {
        this.type = type;
        this.address = address;
    }

    public void a(a_2 listener) {
        synchronized (sent) {
            sent.add("tcp " + type + " " + address + " " + body());
        }
    }

    protected abstract String body();

    public interface a_2 {
        void onSent();
    }
}
