/*
 * Wraps a Closeable that only the static dispose can reach; dispose closes it, and any IOException
 * from close propagates to the caller.
 */
package connection

import java.io.Closeable

// 持有一个连接，dispose 时关闭
class ConnectionHolder(private val connection: Closeable) {
    companion object {
        @JvmStatic
        fun dispose(holder: ConnectionHolder) {
            holder.connection.close()
        }
    }
}
