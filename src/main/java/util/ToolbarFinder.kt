/*
 * Finds the first Toolbar in a view tree, parents before children, and converts dp to whole pixels
 * with the system density.
 */
package util

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children

/** 在视图树中查找 Toolbar; dp 转 px */
object ToolbarFinder {
    fun findToolbar(view: View): Toolbar? {
        if (view is Toolbar) return view
        if (view is ViewGroup) {
            view.children.forEach { child -> findToolbar(child)?.let { return it } }
        }
        return null
    }

    /**
     * Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
     */
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
