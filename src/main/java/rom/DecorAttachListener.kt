/*
 * On the first attach of the view it listens to, the listener removes itself. If the root window
 * insets then report a display cutout, it switches the window to short-edge cutout mode.
 */
package rom

import android.view.View
import android.view.Window

import com.google.android.material.bottomappbar.a_2

// DecorView 挂到窗口后，有刘海时让内容延伸到刘海区域
class DecorAttachListener(private val kind: Int, private val window: Window) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        v.removeOnAttachStateChangeListener(this)
        if (v.rootWindowInsets?.displayCutout != null) {
            val lp = window.attributes
            a_2.t(lp)
            // Assigning the attributes back to the window is what applies the change; editing lp
            // alone does not update the window.
            window.attributes = lp
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
    }
}
