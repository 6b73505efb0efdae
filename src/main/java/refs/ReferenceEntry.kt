package refs

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

// 带 key 的弱引用条目
class ReferenceEntry(@JvmField val key: Any, referent: Any, queue: ReferenceQueue<Any>) : WeakReference<Any>(referent, queue)
