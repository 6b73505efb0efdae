/*
 * Bundles a popup helper with the measured width and height and a mutable Layout record. Layout
 * starts with every field at zero and a two-slot anchor location array, and it is what the
 * helper's measure and attach methods receive.
 */
package popup

import android.widget.PopupWindow

// 弹窗重新测量后的位置与尺寸
class PopupState(@JvmField val helper: Helper, @JvmField val measuredWidth: Int, @JvmField val measuredHeight: Int) {
    @JvmField
    val layout = Layout()

    class Layout {
        @JvmField var width = 0
        @JvmField var height = 0
        @JvmField var anchorX = 0
        @JvmField var anchorY = 0
        @JvmField var anchorLocation = IntArray(2)
        @JvmField var marginTop = 0
        @JvmField var marginBottom = 0
    }

    interface Helper {
        val popupWindow: PopupWindow

        fun measurePopupWindow(layout: Layout)

        fun attachToLayout(layout: Layout)
    }
}
