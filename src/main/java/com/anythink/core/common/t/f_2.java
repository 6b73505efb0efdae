/*
 * Uploads batches of u_2 events through one lazily created instance. Each event's a() is turned
 * into a string. The strings go through the l.d.a_2 task when config.y() is 1; otherwise they go
 * through d_2 with y() as its mode, or mode 0 when there is no config.
 */
package com.anythink.core.common.t;

import android.content.Context;

import com.anythink.core.common.g.u_2;
import com.anythink.core.common.l.d_2;
import com.anythink.core.common.m_2;

import java.util.ArrayList;
import java.util.List;

public class f_2 extends m_2<u_2> {
    /**
     * Volatile so the double-checked locking in a(Context) publishes a fully constructed instance.
     */
    private static volatile f_2 g;

    private f_2(Context context) {
        super(context);
    }

    public static f_2 a(Context context) {
        if (g == null) {
            synchronized (f_2.class) {
                if (g == null) {
                    g = new f_2(context);
                }
            }
        }
        return g;
    }

    @Override
    public final void a(List<u_2> list) {
        // Events are serialised in list order before any upload path is chosen.
        ArrayList<String> events = new ArrayList<>();
        for (u_2 event : list) {
            events.add(event.a().toString());
        }
        com.anythink.core.d.b config = androidx.constraintlayout.core.motion.utils.a_2.e(androidx.constraintlayout.core.motion.utils.a_2.f());
        if (config != null) {
            if (config.y() == 1) {
                com.anythink.core.common.l.d.a_2 task = new com.anythink.core.common.l.d.a_2(events);
                task.a(1, config.x());
                // The a_2 path calls a() between setting the mode and the final call; the d_2
                // paths call t() before a(0, null).
                task.a();
                task.a((com.anythink.core.common.l.d.d.a_2) null);
            } else {
                d_2 uploadTask = new d_2(d_3, config.y(), events);
                uploadTask.t();
                uploadTask.a(0, null);
            }
        } else {
            d_2 uploadTask = new d_2(d_3, 0, events);
            uploadTask.t();
            uploadTask.a(0, null);
        }
    }
}
