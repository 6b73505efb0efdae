/*
 * Holds the main Looper's thread, read once when the object is first accessed.
 */
package app.mainthread

import android.os.Looper

object MainThreadHolder {
    @JvmField
    val mainThread: Thread = Looper.getMainLooper().thread
}
