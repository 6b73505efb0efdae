// Stand-in for GroMore's R8-renamed ad info com.bytedance.msdk.core.e.e.c.e (SDK internal): the slot's settings c,
// its ad e and whether plugin calls run on the worker thread (z()).
package com.bytedance.msdk.core.e.e.c;

import com.bytedance.msdk.core.kj.kj;

public class e_2 {
    public kj c;
    public com.bytedance.msdk.api.e.c e;
    public boolean async;

    public boolean z() {
        return async;
    }
}
