/*
 * Keeps named tasks in a FIFO deque guarded by the queue's own monitor, so add and pollHead may be
 * called from different threads. pollHead returns null when the queue is empty. Each node carries
 * a Holder pointing back to this queue, and runNode runs the node's task on the calling thread.
 */
package tasks

import java.util.ArrayDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Logger

// 任务队列：工作线程依次取出队头任务执行
class TaskQueue(@JvmField val executor: Executor) {
    private val nodes = ArrayDeque<Node>()

    fun add(name: String, task: Runnable) {
        synchronized(this) { nodes.add(Node(name, Holder(this), task)) }
    }

    fun pollHead(): Node? = synchronized(this) { nodes.pollFirst() }

    class Executor(@JvmField val threadPool: ThreadPoolExecutor)

    class Holder(@JvmField val queue: TaskQueue)

    class Node(@JvmField val name: String, @JvmField val holder: Holder?, @JvmField val task: Runnable)

    companion object {
        @JvmField
        val logger: Logger = Logger.getLogger(TaskQueue::class.java.name)

        @JvmStatic
        fun runNode(queue: TaskQueue, node: Node) {
            node.task.run()
        }
    }
}
