/*
 * cost is the number of milliseconds since startTime, so callers must take startTime from
 * SystemClock.elapsedRealtime for the difference to mean anything.
 */
package com.belrenor.report;

import android.os.SystemClock;
import android.util.Log;

/**
 * 插件更新事件上报（写入日志）
 */
public class EventReporter {

    public static void report(String type, String state, String plugin, String result, String msg, String interval, long startTime) {
        Log.i("EventReporter", "type=" + type + " state=" + state + " plugin=" + plugin + " result=" + result
                + " msg=" + msg + " interval=" + interval + " cost=" + (SystemClock.elapsedRealtime() - startTime));
    }
}
