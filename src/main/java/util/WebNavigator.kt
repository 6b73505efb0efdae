/*
 * Opens WebActivity through FragmentAttachActivity, passing the URL in a bundle under
 * WebActivity.URL and the context taken from the lifecycle owner.
 */
package util

import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.page.WebActivity
import com.garvevia.base.util.getContext2

/** 在 WebActivity 页面中打开网址 */
object WebNavigator {
    fun open(owner: LifecycleOwner, url: String) {
        FragmentAttachActivity.start(owner.getContext2(), WebActivity::class.java, bundleOf(WebActivity.URL to url))
    }
}
