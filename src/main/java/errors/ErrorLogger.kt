/*
 * Writes each exception to logcat and also keeps it in a public list that log only appends to.
 */
package errors

import android.util.Log

// 错误日志
object ErrorLogger {
    @JvmField
    val logged = ArrayList<Exception>()

    @JvmStatic
    fun log(e: Exception) {
        logged.add(e)
        Log.e("ErrorLogger", e.toString(), e)
    }
}
