// Stand-in for ByteDance's thread priority levels (SDK internal, app-renamed).
package com.bytedance.threadpool.priority;

public enum ThreadPriority {
    LOW(0), NORMAL(1), HIGH(2);

    private final int level;

    ThreadPriority(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
