/*
 * Robolectric tests that build DispatchRunnable from a numeric kind and a target, run it, and
 * check the effect on that target. The last test covers NamedThreadFactory and MainThreadHolder.
 */
package app

import analytics.AnalyticsHolder
import android.os.Process
import app.dispatch.DispatchRunnable
import app.mainthread.MainThreadHolder
import app.threading.NamedThreadFactory
import cache.ReferenceCleaner
import com.bumptech.glide.m
import connection.ConnectionHolder
import errors.ErrorLogger
import identifier.IdStore
import java.io.Closeable
import java.io.IOException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tasks.TaskQueue

@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {
    @Test fun runsEachKindOnItsTarget() {
        val manager = m()
        DispatchRunnable(3, manager).run()
        assertEquals(listOf(manager), manager.s.listeners)

        val context = RuntimeEnvironment.getApplication()
        AnalyticsHolder.forContext(AppContext.currentContext()).pending.add("start")
        // Here the target is set after no-argument construction, and the pending start entry is
        // expected to show up in flushed.
        DispatchRunnable().apply { target = context }.run()
        assertEquals(listOf("start"), AnalyticsHolder.forContext(AppContext.currentContext()).flushed)

        var priority = 0
        // The lambda records the priority it runs at; 10 is expected under kind 13.
        DispatchRunnable(13, Runnable { priority = Process.getThreadPriority(Process.myTid()) }).run()
        assertEquals(10, priority)

        // The target's close throws, so run() must not let the exception escape, and its message
        // must reach ErrorLogger.
        DispatchRunnable(16, ConnectionHolder(Closeable { throw IOException("closed twice") })).run()
        assertEquals("closed twice", ErrorLogger.logged.last().message)
    }

    @Test fun taskQueueRunsEveryQueuedTaskInOrder() {
        // The pool has at most one worker and an unbounded queue. ran is read right after run(),
        // so run() is expected to finish both tasks, in the order they were added, before it
        // returns.
        val pool = ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, LinkedBlockingQueue())
        val queue = TaskQueue(TaskQueue.Executor(pool))
        val ran = ArrayList<String>()
        queue.add("a", Runnable { ran.add("a") })
        queue.add("b", Runnable { ran.add("b") })
        DispatchRunnable(9, queue).run()
        assertEquals(listOf("a", "b"), ran)
    }

    @Test fun referenceCleanerThreadEndsWhenInterrupted() {
        // The thread is a daemon, so one that outlives the 5 s join cannot keep the test JVM
        // running.
        val thread = Thread(DispatchRunnable(14, ReferenceCleaner {})).apply { isDaemon = true; start() }
        thread.interrupt()
        thread.join(5000)
        assertFalse(thread.isAlive)
    }

    @Test fun vivoStatisticsAreWrittenOnceAndReset() {
        IdStore.mdid.r = RuntimeEnvironment.getApplication()
        IdStore.uuiSixTeen = 2
        IdStore.bootIdSixtyFour = 1
        DispatchRunnable(21, IdStore()).run()
        val insert = shadowOf(RuntimeEnvironment.getApplication().contentResolver).insertStatements.single()
        assertEquals("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo", insert.uri.toString())
        // uuiSixTeen 2 is expected in the first slot of oaid and bootIdSixtyFour 1 in the third
        // slot of vaid; afterwards the two counters must sum to 0.
        assertEquals("2,0,0,0", insert.contentValues.getAsString("oaid"))
        assertEquals("0,0,1,0", insert.contentValues.getAsString("vaid"))
        assertEquals(0, IdStore.uuiSixTeen + IdStore.bootIdSixtyFour)
    }

    @Test fun threadHelpers() {
        val thread = NamedThreadFactory("OkHttp Dispatcher", true).newThread {}
        assertEquals("OkHttp Dispatcher", thread.name)
        assertTrue(thread.isDaemon)
        // Robolectric runs the test on its main thread, so the holder must name the test thread.
        assertSame(Thread.currentThread(), MainThreadHolder.mainThread)
    }
}
