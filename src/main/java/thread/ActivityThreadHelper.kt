/*
 * Holds one slot for a reflected Method, which stays null until something assigns it.
 */
package thread

import java.lang.reflect.Method

// 缓存 ActivityThread.currentApplication 的反射方法
object ActivityThreadHelper {
    @JvmField
    var currentApplication: Method? = null
}
