/*
 * Passes the binder from the service-connected callback to a waiting thread through a queue with a
 * single slot.
 */
package service

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

// 绑定服务并等待其 IBinder（最多 3 秒）
class BinderConnection(private val kind: Int) : ServiceConnection {
    private val binders = LinkedBlockingQueue<IBinder>(1)

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // A null service is ignored, and offer drops a second binder while the first one is still
        // queued.
        if (service != null) binders.offer(service)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
    }

    /**
     * Blocks for up to 3 seconds and returns null on timeout. Each queued binder can be taken only
     * once. On the main thread this always times out, because onServiceConnected is delivered
     * there.
     */
    fun getBinder(): IBinder? = binders.poll(3, TimeUnit.SECONDS)
}
