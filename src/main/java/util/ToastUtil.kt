/*
 * Shows short toasts; the Fragment overloads pass the fragment's context, when there is one, to
 * the Context overload, which uses the application context.
 */
package util

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

object ToastUtil {

    @JvmStatic
    fun show(context: Context, message: String?) {
        Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT).show()
    }

    // 页面已离开时不再提示
    @JvmStatic
    fun show(fragment: Fragment, message: String?) {
        fragment.context?.let { show(it, message) }
    }

    @JvmStatic
    fun showToast(fragment: Fragment, message: String?) = show(fragment, message)
}
