/*
 * Declares one hook that applies initial padding insets to a view; both arguments may be null.
 */
package insets

import android.view.View

import androidx.core.graphics.Insets

// 把初始内边距应用到 View
interface PaddingApplier {
    fun applyPadding(view: View?, initialPadding: Insets?)
}
