/*
 * The state fields are public and set by callers; the class only stores them. The press callback
 * comes from the constructor, and currentTarget gives Java callers static access to the mutable
 * target.
 */
package app.dispatch

import android.graphics.PointF

// 长按跟踪：长按触发后把按下点分发给当前目标，并让按压视图显示按下状态
class LongPressTracker(@JvmField val pressView: Pressable, @JvmField var target: Any?, private val onPress: (PointF, Any?) -> Unit) {
    @JvmField
    var longPressed = false

    @JvmField
    var pressStarted = false

    @JvmField
    var pressPoint = PointF()

    fun dispatchPress(point: PointF, target: Any?) {
        onPress(point, target)
    }

    interface Pressable {
        fun setPress(pressed: Boolean)
    }

    companion object {
        @JvmStatic
        fun currentTarget(tracker: LongPressTracker): Any? = tracker.target
    }
}
