/*
 * Declares a single reset operation for something that can be restarted.
 */
package request

// 可重置的请求
interface RequestManager {
    fun reset()
}
