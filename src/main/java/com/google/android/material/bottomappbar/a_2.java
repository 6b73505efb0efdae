/*
 * Sets the given window attributes so that content extends into the display cutout on the short
 * edges.
 */
package com.google.android.material.bottomappbar;

import android.view.WindowManager;

/**
 * 窗口内容延伸到刘海区域（短边）
 */
public final class a_2 {
    public static void t(WindowManager.LayoutParams lp) {
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
