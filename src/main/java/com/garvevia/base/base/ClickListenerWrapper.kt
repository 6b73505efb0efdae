package com.garvevia.base.base

import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import com.evrorex.wosjwd.module.web.WebDocFragment
import com.garvevia.base.util.getContext2
import com.luck.picture.lib.entity.LocalMedia

/**
 * Callback whose behaviour is selected by [kind]:
 * 1: opens the editor (WebDocFragment) on the given document link, from [target] (a LifecycleOwner);
 * 9: hands the images picked from the gallery to the web page's file chooser of [target] (a WebDocFragment);
 * otherwise: passes the clicked view to [listener].
 */
class ClickListenerWrapper(
    private val kind: Int = 0,
    private val target: Any? = null,
    private val listener: View.OnClickListener? = null,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            // value must be the document link; it is passed under EDITOR_URL in the fragment's
            // arguments.
            1 -> FragmentAttachActivity.start(
                (target as LifecycleOwner).getContext2(), WebDocFragment::class.java, bundleOf("EDITOR_URL" to value)
            )

            9 -> {
                val fragment = target as WebDocFragment
                // value must be a list of LocalMedia; each path is parsed as a Uri.
                val uris = (value as List<*>).map { Uri.parse((it as LocalMedia).path) }.toTypedArray()
                fragment.filePathCallback?.onReceiveValue(uris)
                // Cleared after one delivery, so a later pick cannot answer the same chooser
                // again.
                fragment.filePathCallback = null
            }

            else -> listener?.onClick(value as View)
        }
    }
}
