/*
 * Holds a single mutable refreshing flag, which is false until a caller sets it.
 */
package core

// 刷新状态
class RefreshState {
    @JvmField
    var isRefreshing = false
}
