/*
 * Tests the viewx module under Robolectric: UniversalDialogFragment built from a DialogConfig, the
 * startup provider handing the Application to AppContext, and SpMutableLiveData. The dialog config
 * can name a layout to show as a plain dialog, or a ViewBinding class to show as a bottom sheet.
 * Both dialog tests go through show, which creates a fresh activity, passes the config in the
 * arguments under "config", sets bindAction, shows the fragment and drains the main looper, so the
 * dialog and view exist before the assertions run.
 */
package com.dalrotix.viewx

import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.viewbinding.ViewBinding
import app.AppContext
import com.dalrotix.viewx.data.DialogConfig
import com.dalrotix.viewx.dialog.UniversalDialogFragment
import com.dalrotix.viewx.storage.SpMutableLiveData
import com.evrorex.wosjwd.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewXTest {
    // A view binding as ViewBinding classes are written: a static inflate(inflater, parent, attach).
    class TextBinding(private val view: TextView) : ViewBinding {
        override fun getRoot(): View = view

        companion object {
            @JvmStatic
            fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) = TextBinding(TextView(inflater.context))
        }
    }

    private fun show(config: DialogConfig): UniversalDialogFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = UniversalDialogFragment()
        fragment.arguments = bundleOf("config" to config)
        // bindAction is set before show so it is in place when the fragment binds; the
        // bottom-sheet test reads "bound to tip" back, which shows that the tag passed to show
        // reaches the callback as the dialog's tag.
        fragment.bindAction = { binding, dialog -> (binding.root as TextView).text = "bound to ${dialog.tag}" }
        fragment.show(activity.supportFragmentManager, "tip")
        // show only commits a transaction, and idling the main looper runs it, so dialog and view
        // are non-null when the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test fun showsALayoutAsACentredDialog() {
        // gravity is BOTTOM while isBottomSheet stays unset, and the test expects a plain dialog
        // with window gravity BOTTOM, so gravity places the window rather than choosing a bottom
        // sheet.
        val fragment = show(DialogConfig(layoutId = R.layout.dialog_tip, gravity = Gravity.BOTTOM, cancelOnTouchOutside = false))
        val dialog = fragment.dialog!!
        assertTrue(dialog.isShowing)
        assertFalse(dialog is BottomSheetDialog)
        assertEquals(Gravity.BOTTOM, dialog.window!!.attributes.gravity)
        assertNotNull(fragment.view)
    }

    @Test fun showsABindingClassAsAnExpandedBottomSheet() {
        val fragment = show(DialogConfig(bindingClassName = TextBinding::class.java.name, isBottomSheet = true))
        val dialog = fragment.dialog as BottomSheetDialog
        assertTrue(dialog.isShowing)
        // The sheet is expected fully expanded rather than in the collapsed peek state.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, dialog.behavior.state)
        assertEquals("bound to tip", (fragment.view as TextView).text.toString())
    }

    @Test fun libInitializerHandsTheAppToAppContextThroughTheStartupProvider() {
        val app = RuntimeEnvironment.getApplication()
        // as in a new process: nothing set yet, and androidx.startup has run nothing (Robolectric keeps both)
        AppContext.initialized.set(false)
        AppContext.application = null
        // Nulling the private singleton makes the provider set up below create a fresh
        // AppInitializer, so the initializers listed in the manifest run again in this process.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        assertSame(app, AppContext.application)
    }

    @Test fun spMutableLiveDataNotifiesOnlyWhenTheValueChangesAndKeepsEachKey() {
        val data = SpMutableLiveData<String>("name")
        val seen = ArrayList<String?>()
        data.observeForever { seen.add(it) }
        data.value = "a"
        // The repeated "a" must not reach the observer, so seen ends as a then b.
        data.value = "a"
        data.value = "b"
        assertEquals(listOf("a", "b"), seen)

        // New instances with the same key read the stored values back, so values outlive the
        // object that wrote them, and the keys name and count do not overwrite each other.
        SpMutableLiveData<Int>("count").value = 3
        assertEquals("b", SpMutableLiveData<String>("name").value)
        assertEquals(3, SpMutableLiveData<Int>("count").value)
    }
}
