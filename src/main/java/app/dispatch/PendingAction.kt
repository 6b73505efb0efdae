/*
 * A single process-wide counter lives in a static field shared by all callers.
 */
package app.dispatch

// 待执行动作，pendingCount 为尚未执行的数量
class PendingAction {
    companion object {
        @JvmField
        var pendingCount = 0
    }
}
