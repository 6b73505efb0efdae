// Stand-in for AnyThink's R8-renamed com.anythink.core.common.q (SDK internal): keeps the last tracking records.
package com.anythink.core.common;

import android.content.Context;

import com.anythink.core.common.g.o;

import java.util.ArrayList;
import java.util.List;

public class q_2 {
    private static final q_2 instance = new q_2();
    public final List<o> records = new ArrayList<>();

    public static q_2 a(Context context) {
        return instance;
    }

    public synchronized void a(int format, o record, com.anythink.core.d.b config) {
        records.add(record);
    }
}
