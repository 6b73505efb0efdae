/*
 * Types 0 to 2 choose the OAID, VAID or AAID path, and the last two get the app id as a suffix.
 * For example, type 2 with app id x5 reads AAID_x5, and any other type reads the status path. Only
 * the value column of the first row is used.
 */
package app.identifier

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message

// vivo 标识查询线程：收到 what=11 时按 type 查询 IdProvider，结果放入 pendingId 并唤醒等待者
class WorkHandler(looper: Looper, private val kind: Int) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        if (msg.what != 11) return
        val type = msg.data.getInt("type")
        val appId = msg.data.getString("appid")
        val path = when (type) {
            0 -> "OAID"
            1 -> "VAID_$appId"
            2 -> "AAID_$appId"
            else -> "OAIDSTATUS"
        }
        var id: String? = null
        try {
            IdentifierHelper.appContext!!.contentResolver.query(
                Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/$path"), null, null, null, null
            )?.use { cursor ->
                if (cursor.moveToNext()) id = cursor.getString(cursor.getColumnIndex("value"))
            }
        } catch (e: Exception) {
        }
        // The value is published even when the row is missing or the query failed, so waiters
        // always wake and may see null.
        synchronized(IdentifierHelper.lock) {
            IdentifierHelper.pendingId = id
            IdentifierHelper.lock.notifyAll()
        }
    }
}
