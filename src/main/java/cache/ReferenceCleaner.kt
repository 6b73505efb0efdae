/*
 * Owns a reference queue and passes each entry given to cleanup on to the callback from the
 * constructor.
 */
package cache

import java.lang.ref.ReferenceQueue

import refs.ReferenceEntry

// 清理已被回收对象的条目
class ReferenceCleaner(private val onCleanup: (ReferenceEntry) -> Unit) {
    @JvmField
    val queue = ReferenceQueue<Any>()

    fun cleanup(entry: ReferenceEntry) {
        onCleanup(entry)
    }
}
