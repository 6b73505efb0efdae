/*
 * Keeps one shared instance that records whether a content provider with authority
 * com.meizu.flyme.openidsdk resolves on this device. It runs that check on first use or when
 * forced, and holds an IdCache created for the oaid argument. parseCursor reads the first row of a
 * provider query into a Result made of value, expiry and code.
 */
package meizu

import android.content.Context
import android.database.Cursor

// 魅族 OpenID：系统是否提供 com.meizu.flyme.openidsdk，查询结果解析
class MeizuIdHelper private constructor() {
    @JvmField
    val cache = IdCache("oaid")

    private var supported: Boolean? = null

    fun isSupported(context: Context, force: Boolean): Boolean {
        if (force || supported == null) updateSupport(context)
        // supported is null only until updateSupport runs; after that, an unresolved provider
        // gives false.
        return supported == true
    }

    fun updateSupport(context: Context) {
        supported = context.packageManager.resolveContentProvider("com.meizu.flyme.openidsdk", 0) != null
    }

    class Result(@JvmField val value: Any?, @JvmField val expiryTime: Long, @JvmField val code: Int)

    companion object {
        private val instance = MeizuIdHelper()

        @JvmStatic
        fun getInstance(): MeizuIdHelper = instance

        @JvmStatic
        fun parseCursor(cursor: Cursor): Result {
            // An empty cursor gives Result(null, 0, 0). A missing column only sets its own field
            // to null or 0.
            if (!cursor.moveToFirst()) return Result(null, 0L, 0)
            val value = cursor.getColumnIndex("value").let { if (it >= 0) cursor.getString(it) else null }
            val code = cursor.getColumnIndex("code").let { if (it >= 0) cursor.getInt(it) else 0 }
            val expired = cursor.getColumnIndex("expired").let { if (it >= 0) cursor.getLong(it) else 0L }
            return Result(value, expired, code)
        }
    }
}
