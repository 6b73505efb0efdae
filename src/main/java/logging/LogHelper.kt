/*
 * Logs task messages at FINE through TaskQueue's logger, and formats nanosecond spans as rounded
 * text in s, ms or µs.
 */
package logging

import java.util.logging.Level

import tasks.TaskQueue

// 任务运行日志
object LogHelper {
    @JvmStatic
    fun log(node: TaskQueue.Node, holder: TaskQueue.Holder, message: String) {
        TaskQueue.logger.log(Level.FINE, "${node.name} $message")
    }

    @JvmStatic
    fun formatNanos(nanos: Long): String = when {
        // Rounds half away from zero: it subtracts half a unit before integer division for
        // negative spans and adds it for positive ones. For example, 1,499,999 ns gives 1 ms and
        // 1,500,000 gives 2 ms. The 999,500 cut-off sends 999,600 ns to 1 ms instead of 1000 µs.
        nanos <= -999_500_000 -> "${(nanos - 500_000_000) / 1_000_000_000} s "
        nanos <= -999_500 -> "${(nanos - 500_000) / 1_000_000} ms"
        nanos <= 0 -> "${(nanos - 500) / 1_000} µs"
        nanos < 999_500 -> "${(nanos + 500) / 1_000} µs"
        nanos < 999_500_000 -> "${(nanos + 500_000) / 1_000_000} ms"
        else -> "${(nanos + 500_000_000) / 1_000_000_000} s "
    }
}
