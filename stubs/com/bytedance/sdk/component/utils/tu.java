// Stand-in for ByteDance's R8-renamed logger com.bytedance.sdk.component.utils.tu (SDK internal, not served):
// e(Throwable) logs the error.
package com.bytedance.sdk.component.utils;

import android.util.Log;

public class tu {
    public static void e(Throwable t) {
        Log.e("tu", String.valueOf(t), t);
    }
}
