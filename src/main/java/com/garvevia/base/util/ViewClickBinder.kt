/*
 * Sets a view's click listener through AppContext, wrapped in ClickListenerWrapper.
 */
package com.garvevia.base.util

import android.view.View
import app.AppContext
import com.garvevia.base.base.ClickListenerWrapper

/**
 * 设置视图的点击监听器，将原始监听器封装为 ClickListenerWrapper。
 *
 * @param listener the original OnClickListener.
 */
fun View.setClickListener(listener: View.OnClickListener?) {
    // A null listener is ignored, and the view is left untouched.
    if (listener != null) {
        AppContext.onClick(this, ClickListenerWrapper(listener = listener))
    }
}
