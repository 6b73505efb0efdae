/*
 * Runs one of several small deferred actions, chosen by the integer kind and applied to target
 * after casting it to the type that kind expects. Callers must pair each kind with a matching
 * target, or run() throws ClassCastException, and any kind outside 0 to 21 finishes target as an
 * H5PayActivity. Most branches make one UI or state change and return. Kinds 9 and 14 loop
 * instead: one drains a task queue, the other blocks on a reference queue until interrupted. No
 * state is shared between instances beyond the static holders some branches read.
 */
package app.dispatch

import analytics.AnalyticsHolder
import android.content.ContentValues
import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Process
import android.view.View
import apm.ApmInternalUtils
import app.AppContext
import cache.ReferenceCleaner
import com.alipay.sdk.app.H5PayActivity
import com.alipay.sdk.app.PayResultActivity
import com.bumptech.glide.m
import com.bumptech.glide.manager.o
import com.bytedance.sdk.component.utils.tu
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.qmuiteam.qmui.nestedScroll.IQMUIContinuousNestedBottomView
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomDelegateLayout
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopDelegateLayout
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout
import connection.ConnectionHolder
import core.RefreshState
import errors.ErrorLogger
import identifier.IdStore
import java.util.logging.Level
import logging.LogHelper
import nestedscroll.OverlayView
import org.json.JSONException
import org.json.JSONObject
import popup.PopupState
import refs.ReferenceEntry
import reporter.ReporterHolder
import tasks.TaskQueue
import ui.ActivityHolder
import webview.ErrorPageRetry

/**
 * The kind field is fixed at construction, while target is a var, so it can be set after
 * construction; the no-argument constructor leaves it null.
 */
class DispatchRunnable(@JvmField val kind: Int, @JvmField var target: Any?) : Runnable {

    // Runs the connectivity check (kind 5) on the context held in [target].
    constructor() : this(5, null)

    override fun run() {
        when (kind) {
            0 -> {
                PendingAction.pendingCount
                target as PendingAction
            }
            1 -> {
                val tracker = target as LongPressTracker
                // longPressed is set before the press is dispatched, so the handlers that
                // dispatchPress calls already see the long-press state.
                tracker.longPressed = true
                tracker.dispatchPress(tracker.pressPoint, LongPressTracker.currentTarget(tracker))
                tracker.pressStarted = true
                tracker.pressView.setPress(true)
            }
            2 -> {
                val holder = target as ErrorPageRetry
                // Hides the error overlay before reloading, so the page shows while the reload
                // runs.
                holder.errorView.visibility = View.INVISIBLE
                holder.host.webView.reload()
            }
            3 -> {
                val manager = target as m
                manager.s.i(manager)
            }
            4 -> {
                val json = target as JSONObject
                ReporterHolder.statistics.uploadCrash()
                // If tagging the upload scene fails, the exception is logged and the crash JSON is
                // still sent unchanged.
                try {
                    json.put("upload_scene", "direct")
                } catch (e: JSONException) {
                    tu.e(e)
                }
                ApmInternalUtils.loadUrl("https://apmplus.volces.com/apm/collect/crash", json.toString(), true)
            }
            5 -> {
                val context = target as Context
                // The outer finally always flushes analytics for the current context, even when
                // the connectivity probe throws, since every Throwable inside is swallowed.
                try {
                    try {
                        val client = o(6)
                        client.r = context
                        var connected = false
                        try {
                            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                            if (connectivityManager != null) {
                                val networkInfo = connectivityManager.activeNetworkInfo
                                // Connected becomes true only when a ConnectivityManager exists
                                // and has an available active network; a missing service, no
                                // active network or any exception leaves it false.
                                if (networkInfo != null && networkInfo.isAvailable) {
                                    connected = true
                                }
                            }
                        } catch (e: Exception) {
                        }
                        client.i(connected)
                    } catch (th: Throwable) {
                    }
                } finally {
                    AnalyticsHolder.forContext(AppContext.currentContext()).flush()
                }
            }
            6 -> {
                (target as QMUIBottomSheet).behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
            7 -> {
                val state = target as PopupState
                state.layout.width = state.measuredWidth
                state.layout.height = state.measuredHeight
                val helper = state.helper
                helper.measurePopupWindow(state.layout)
                helper.attachToLayout(state.layout)
                val window = helper.popupWindow
                val layout = state.layout
                // The window is placed relative to the anchor's on-screen location, and its height
                // includes both margins. For example, anchorX 300 with anchorLocation[0] 100 gives
                // x 200, and a height of 400 with margins 8 and 8 gives 416.
                window.update(layout.anchorX - layout.anchorLocation[0], layout.anchorY - layout.anchorLocation[1], layout.width, layout.height + layout.marginTop + layout.marginBottom)
            }
            8 -> {
                (target as PayResultActivity).finish()
            }
            9 -> while (true) {
                val queue = target as TaskQueue
                // Keeps taking nodes from the head of the queue and returns only once pollHead
                // yields null, so one runner can run many tasks in turn.
                val node = queue.pollHead() ?: return
                val holder = node.holder!!
                val isLoggable = TaskQueue.logger.isLoggable(Level.FINE)
                // Timing is measured only when FINE logging is on; otherwise start is -1 and is
                // never read.
                val start = if (isLoggable) {
                    val start = System.nanoTime()
                    LogHelper.log(node, holder, "starting")
                    start
                } else {
                    -1L
                }
                var completedNormally = false
                try {
                    try {
                        TaskQueue.runNode(queue, node)
                    } catch (e: Throwable) {
                        // Hand this runner back to the pool before rethrowing.
                        queue.executor.threadPool.execute(this)
                        throw e
                    }
                    completedNormally = true
                } finally {
                    if (isLoggable) {
                        if (completedNormally) {
                            LogHelper.log(node, holder, "finished run in " + LogHelper.formatNanos(System.nanoTime() - start))
                        } else {
                            LogHelper.log(node, holder, "failed a run in " + LogHelper.formatNanos(System.nanoTime() - start))
                        }
                    }
                }
            }
            10 -> {
                (target as QMUIPullRefreshLayout).setToRefreshDirectly()
            }
            11 -> {
                (target as ActivityHolder).activity.finish()
            }
            12 -> {
                (target as View).isEnabled = true
            }
            13 -> {
                // The priority change stays on the calling thread after the wrapped task ends, so
                // a pooled thread keeps its background priority.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
                (target as Runnable).run()
            }
            14 -> {
                val cleaner = target as ReferenceCleaner
                while (true) {
                    try {
                        // remove() blocks until a reference is enqueued, so this loop holds its
                        // thread until interrupted. The interrupt flag is restored before leaving
                        // so that callers can still see it.
                        cleaner.cleanup(cleaner.queue.remove() as ReferenceEntry)
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                        break
                    }
                }
            }
            15 -> {
                (target as RefreshState).isRefreshing = false
            }
            16 -> {
                try {
                    // A failure during dispose is logged and not rethrown, so the posting thread
                    // never sees it.
                    ConnectionHolder.dispose(target as ConnectionHolder)
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                }
            }
            17 -> {
                val layout = target as QMUIContinuousNestedBottomDelegateLayout
                val currentOffset = layout.offsetCurrent
                val offsetRange = layout.offsetRange
                val scrollable = layout.contentView as IQMUIContinuousNestedBottomView
                // Acts only while the delegate is not yet at the end of its offset range and its
                // content has scrolled. It then passes Int.MIN_VALUE to consumeScroll.
                if (currentOffset < offsetRange && scrollable.currentScroll > 0) {
                    scrollable.consumeScroll(Int.MIN_VALUE)
                }
            }
            18 -> {
                (target as QMUIContinuousNestedScrollLayout).checkLayout()
            }
            19 -> {
                (target as QMUIContinuousNestedTopDelegateLayout).checkLayout()
            }
            20 -> {
                (target as OverlayView).invalidate()
            }
            21 -> {
                // Proceeds only when at least one of the twelve counters is non-zero; if they are
                // all zero, nothing is written.
                if ((IdStore.uuiSixTeen +
                            IdStore.uuiThirtyTwo +
                            IdStore.uuiSixtyFour +
                            IdStore.uuiForneT) +
                    (IdStore.bootIdSixTeen +
                            IdStore.bootIdThirtyTwo +
                            IdStore.bootIdSixtyFour +
                            IdStore.bootIdForneT) +
                    (IdStore.sessionIdSixTeen +
                            IdStore.sessionIdThirtyTwo +
                            IdStore.sessionIdSixtyFour +
                            IdStore.sessionIdThreeTwo) > 0
                ) {
                    val store = target as IdStore
                    val values = arrayOfNulls<ContentValues>(1)
                    values[0] = ContentValues()
                    // Builds a single row holding three strings, each joined by concatStr from one
                    // group of four counters.
                    values[0]!!.put("oaid", IdStore.concatStr(store, IdStore.uuiSixTeen, IdStore.uuiThirtyTwo, IdStore.uuiSixtyFour, IdStore.uuiForneT))
                    values[0]!!.put("vaid", IdStore.concatStr(store, IdStore.bootIdSixTeen, IdStore.bootIdThirtyTwo, IdStore.bootIdSixtyFour, IdStore.bootIdForneT))
                    values[0]!!.put("aaid", IdStore.concatStr(store, IdStore.sessionIdSixTeen, IdStore.sessionIdThirtyTwo, IdStore.sessionIdSixtyFour, IdStore.sessionIdThreeTwo))
                    val mdid = IdStore.mdid
                    val uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo")
                    if (uri != null) {
                        try {
                            // An insert failure is ignored, so the counters below are still reset
                            // even when nothing was stored.
                            mdid.r.contentResolver.bulkInsert(uri, values)
                        } catch (e: Exception) {
                        }
                    }
                    // Resets all twelve counters, so the next run writes again only after new
                    // counts accumulate.
                    IdStore.sessionIdThirtyTwo = 0
                    IdStore.sessionIdSixTeen = 0
                    IdStore.bootIdThirtyTwo = 0
                    IdStore.bootIdSixTeen = 0
                    IdStore.uuiThirtyTwo = 0
                    IdStore.uuiSixTeen = 0
                    IdStore.sessionIdThreeTwo = 0
                    IdStore.sessionIdSixtyFour = 0
                    IdStore.bootIdForneT = 0
                    IdStore.bootIdSixtyFour = 0
                    IdStore.uuiForneT = 0
                    IdStore.uuiSixtyFour = 0
                }
            }
            else -> {
                (target as H5PayActivity).finish()
            }
        }
    }
}
