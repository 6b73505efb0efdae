// Stand-in for ByteDance's com.bytedance.sdk.component.threadpool.thread.PoolThread (SDK internal): a named pool thread.
package com.bytedance.sdk.component.threadpool.thread;

public class PoolThread extends Thread {
    public PoolThread(ThreadGroup group, Runnable runnable, String name, long stackSize) {
        super(group, runnable, name, stackSize);
    }
}
