// Stand-in for AnyThink's R8-renamed com.anythink.core.common.l.v (SDK internal): HTTP upload of tracking records;
// what is sent is kept in d.sent.
package com.anythink.core.common.l;

import android.content.Context;

import com.anythink.core.common.g.o;
import com.anythink.core.common.l.d.d;

import java.util.List;

public class v_2 {
    private final int type;
    private final List<o> records;

    public v_2(Context context, int type, List<o> records) {
        this.type = type;
        this.records = records;
    }

    public void a(int retry, Object listener) {
        StringBuilder sb = new StringBuilder();
        for (o record : records) sb.append(record.a).append(',');
        synchronized (d.sent) {
            d.sent.add("http " + type + " " + sb);
        }
    }
}
