/*
 * Extends LinkMovementMethod so that a finger lifted over plain text calls onTextClick and
 * consumes the event. Releases over a ClickableSpan, and every other action, still go to the
 * normal link handling.
 */
package movement

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/** 链接照常点击；点到链接以外的文字时回调 onTextClick */
class CallbackLinkMovementMethod(private val onTextClick: (TextView) -> Any?) : LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val layout = widget.layout
            // Converts the touch point to layout coordinates by removing the total padding and
            // adding the scroll offset, then finds the line and the character offset under it.
            val line = layout.getLineForVertical(event.y.toInt() - widget.totalPaddingTop + widget.scrollY)
            val offset = layout.getOffsetForHorizontal(line, event.x - widget.totalPaddingLeft + widget.scrollX)
            // getOffsetForHorizontal returns the nearest offset, so a tap just past the end of a
            // line is tested against the last character.
            if (buffer.getSpans(offset, offset, ClickableSpan::class.java).isEmpty()) {
                onTextClick(widget)
                return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
