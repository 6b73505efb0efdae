/*
 * Holders live in one shared map, are created on the first lookup for a Context, and are then
 * reused; a null Context is a valid key with its own holder. flush runs under the instance lock.
 */
package analytics

import android.content.Context

// 每个 Context 一份的统计缓冲，flush() 把缓冲的事件计为已发送
class AnalyticsHolder private constructor() {
    @JvmField
    val pending = ArrayList<String>()

    @JvmField
    val flushed = ArrayList<String>()

    fun flush() {
        synchronized(this) {
            flushed.addAll(pending)
            pending.clear()
        }
    }

    companion object {
        private val holders = HashMap<Context?, AnalyticsHolder>()

        @JvmStatic
        fun forContext(context: Context?): AnalyticsHolder = synchronized(holders) {
            holders.getOrPut(context) { AnalyticsHolder() }
        }
    }
}
