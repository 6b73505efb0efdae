/*
 * Creates named, non-daemon pool threads for an executor, with each thread's priority set from a
 * ThreadPriority. The static poolNumber numbers factories and each factory's threadNumber numbers
 * its threads. For example, the first factory named "io" yields "io1-thread-1", then
 * "io1-thread-2".
 */
package com.bytedance.threadpool.priority;

import android.text.TextUtils;

import com.bytedance.sdk.component.threadpool.thread.PoolThread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class PriorityThreadFactory implements ThreadFactory {
    public static final AtomicInteger poolNumber = new AtomicInteger(1);

    public final ThreadGroup group;
    public final String namePrefix;
    public final AtomicInteger threadNumber = new AtomicInteger(1);
    public final ThreadPriority priority;

    public PriorityThreadFactory(final ThreadPriority threadPriority, final String name) {
        priority = threadPriority;
        final SecurityManager s = System.getSecurityManager();
        // Uses the security manager's group when one is installed, otherwise the creating thread's
        // group.
        group = s != null ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
        if (TextUtils.isEmpty(name)) {
            namePrefix = "ttdefault-" + poolNumber.getAndIncrement() + "-thread-";
        } else {
            namePrefix = name + poolNumber.getAndIncrement() + "-thread-";
        }
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        final String name = namePrefix + threadNumber.getAndIncrement();

        final Thread thread = new PoolThread(group, runnable, name, 0L);
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }

        // LOW gets MIN_PRIORITY. A null or other priority keeps NORM_PRIORITY when the new thread
        // already has it, and otherwise gets NORM_PRIORITY - 2, which is 3.
        if (null != priority && priority.getLevel() == ThreadPriority.LOW.getLevel()) {
            thread.setPriority(Thread.MIN_PRIORITY);
        } else if (thread.getPriority() != Thread.NORM_PRIORITY) {
            thread.setPriority(Thread.NORM_PRIORITY - 2);
        } else {
            thread.setPriority(Thread.NORM_PRIORITY);
        }

        return thread;
    }
}
