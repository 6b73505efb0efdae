// Stand-in for GroMore's R8-renamed thread helper com.bytedance.msdk.e.ul.w (SDK internal): e() submits a task,
// z()/y() run work on the worker pool.
package com.bytedance.msdk.e.ul;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class w_2 {
    private static final ExecutorService pool = Executors.newCachedThreadPool();

    public static <T> Future<T> e(Callable<T> task) {
        return pool.submit(task);
    }

    public static void z(Runnable task) {
        pool.execute(task);
    }

    public static void y(Runnable task) {
        pool.execute(task);
    }
}
