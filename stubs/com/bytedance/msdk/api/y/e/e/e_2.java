// Stand-in for GroMore's R8-renamed ad listener com.bytedance.msdk.api.y.e.e.e (SDK internal): shown, clicked, rendered.
package com.bytedance.msdk.api.y.e.e;

import android.view.View;

public interface e_2 {
    void c(Object extra);

    void f_();

    void e(View view);
}
