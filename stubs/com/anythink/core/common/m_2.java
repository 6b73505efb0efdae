// Stand-in for AnyThink's R8-renamed com.anythink.core.common.m (SDK internal, not served): base of the SDK's event
// batchers. Records are added on its worker handler e and handed to a(List) in batches of ten, or at once when asked.
package com.anythink.core.common;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.anythink.core.common.g.av;

import java.util.ArrayList;
import java.util.List;

public abstract class m_2<T> {
    protected final Context d_3;
    protected final Handler e;
    private final List<T> pending = new ArrayList<>();

    public m_2(Context context) {
        d_3 = context;
        HandlerThread thread = new HandlerThread("anythink_" + getClass().getSimpleName());
        thread.start();
        e = new Handler(thread.getLooper());
    }

    public abstract void a(List<T> records);

    @SuppressWarnings("unchecked")
    public final void a(av record, boolean instant) {
        List<T> batch = null;
        synchronized (pending) {
            pending.add((T) record);
            if (instant || pending.size() >= 10) {
                batch = new ArrayList<>(pending);
                pending.clear();
            }
        }
        if (batch != null) {
            a(batch);
        }
    }
}
