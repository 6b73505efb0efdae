// Stand-in for AnyThink's R8-renamed com.anythink.core.common.c.t (SDK internal): the SDK state. p app id, g context,
// A whether tracking is turned off, T marks a show.
package com.anythink.core.common.c;

import android.content.Context;

public class t_2 {
    private static final t_2 instance = new t_2();
    public String appId = "";
    public Context context;
    public boolean trackingOff;
    public int shows;

    public static t_2 b() {
        return instance;
    }

    public String p() {
        return appId;
    }

    public void T() {
        shows++;
    }

    public Context g() {
        return context;
    }

    public boolean A() {
        return trackingOff;
    }
}
