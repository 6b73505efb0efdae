/*
 * Passing null removes the view's click listener.
 */
package clickbinding

import android.view.View

/** 点击绑定 */
object ClickBindingAdapter {
    @JvmStatic
    fun setOnClick(view: View, listener: View.OnClickListener?) {
        view.setOnClickListener(listener)
    }
}
