package launcher

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.startup.InitializationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StandInServer

/**
 * The app's start command (README): starts the stand-in server, boots App and the launcher activity in Robolectric by
 * the launcher intent, and prints each screen it reaches with the texts it shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        println("stand-in server: " + StandInServer.start())
        val app = RuntimeEnvironment.getApplication()
        // Android creates the manifest's content providers at process start; Robolectric leaves that to its caller
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup() runs create, start and resume and makes the window visible, so texts are read
        // from a laid-out screen.
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch).setup().get()
        show(splash)
        val dialog = ShadowDialog.getLatestDialog()
        // Only a still-showing AlertDialog is answered; with none, the loop waits for the splash
        // to move on by itself.
        if (dialog is AlertDialog && dialog.isShowing) {
            show(dialog)
            println("-> 同意")
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // At most 500 polls 20 ms apart, about 10 s, ending at the first activity started.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(app).nextStartedActivity
            if (next != null) {
                show(Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get())
                StandInServer.stop()
                return
            }
            // Lets work on other threads post back to the main looper before the next idle.
            Thread.sleep(20)
        }
        StandInServer.stop()
    }

    private fun show(activity: Activity) {
        shadowOf(Looper.getMainLooper()).idle()
        println("screen: " + activity.javaClass.name)
        texts(activity.window.decorView).forEach { println("  $it") }
    }

    private fun show(dialog: Dialog) {
        println("dialog:")
        texts(dialog.window!!.decorView).forEach { println("  $it") }
    }

    /**
     * Depth-first in child order; a view that is not VISIBLE hides its whole subtree.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
