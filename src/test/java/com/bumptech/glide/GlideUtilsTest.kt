/*
 * Robolectric tests that call static helpers on e_2, c and d in this package, and that load an
 * image from StandInServer into an ImageView.
 */
package com.bumptech.glide

import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class GlideUtilsTest {
    @After fun stop() = StandInServer.stop()

    @Test fun statusBarHelpersSetTheWindowUp() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        e_2.i(activity)
        val window = activity.window
        assertEquals(Color.TRANSPARENT, window.statusBarColor)
        // Each flag check ANDs one bit and tests for nonzero: FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS in
        // the window flags and SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN in systemUiVisibility.
        assertTrue(window.attributes.flags and WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS != 0)
        assertTrue(window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN != 0)
        e_2.a = 1
        e_2.h(activity)
        // a is set to 1 just before, and is expected to read 3 after h.
        assertEquals(3, e_2.a)
    }

    @Test fun fileProcessSuffixAndApplicationLookups() {
        val app = RuntimeEnvironment.getApplication()
        val dir = app.filesDir.path
        File(dir, "note.txt").writeText("line1\nline2")
        // The two lines are expected back with no separator between them; a missing file gives
        // null.
        assertEquals("line1line2", e_2.d(dir, "note.txt"))
        assertNull(e_2.d(dir, "none.txt"))
        assertEquals("report.docx", e_2.g("report.doc"))
        assertEquals("sheet.xlsx", e_2.g("sheet.xls"))
        assertEquals("a.pdf", e_2.g("a.pdf"))
        assertSame(app, e_2.f(ContextWrapper(ContextWrapper(app))))
        // A wrapper without a base context must throw, and runCatching turns that into isFailure.
        assertTrue(runCatching { e_2.f(ContextWrapper(null)) }.isFailure)
        assertTrue(!e_2.e().isNullOrEmpty())
    }

    @Test fun preferencesAndImageLoad() {
        val app = RuntimeEnvironment.getApplication()
        c.e(app).edit().putString("channel", "test").commit()
        // The write is checked by reading the preferences named after the package, opened in
        // private mode 0.
        assertEquals("test", app.getSharedPreferences(app.packageName, 0).getString("channel", null))

        val base = StandInServer.start()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = ImageView(activity).apply { layoutParams = android.view.ViewGroup.LayoutParams(64, 64) }
        val placeholder = ColorDrawable(Color.RED)
        d.f(view, "$base/img/avatar.png", placeholder)
        // The placeholder must be shown synchronously, before the main looper runs.
        assertSame(placeholder, view.drawable)
        val until = System.currentTimeMillis() + 10_000
        while (view.drawable === placeholder && System.currentTimeMillis() < until) {
            // Idling the paused main looper runs whatever was posted to it, and the 20 ms sleep
            // leaves time for the download, for up to 10 s.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(view.drawable is BitmapDrawable)
    }
}
