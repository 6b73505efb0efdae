/*
 * Builds c and y_2 over a recording Plugin and checks what they return against the plugin's
 * answers. It then checks AdInfoWrapper over a PluginValueSet, and the names and priorities of
 * PriorityThreadFactory threads. adInfo turns on either price bidding or level bidding, never
 * both.
 */
package com.bytedance

import android.util.SparseArray
import com.bykv.vk.openvk.api.proto.PluginValueSet
import com.bytedance.msdk.api.wrapper.AdInfoWrapper
import com.bytedance.msdk.api.wrapper.ValueSetAdInfo
import com.bytedance.msdk.core.e.e.c.e.e.c
import com.bytedance.msdk.core.e.e.c.e.e.y_2
import com.bytedance.msdk.core.e.e.c.e_2
import com.bytedance.msdk.core.kj.kj
import com.bytedance.sdk.component.threadpool.thread.PoolThread
import com.bytedance.threadpool.priority.PriorityThreadFactory
import com.bytedance.threadpool.priority.ThreadPriority
import java.util.function.Function
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GroMoreTest {
    // The plugin side: answers each action code and records the calls.
    private class Plugin(val answers: Map<Int, Any?>) : Function<SparseArray<Any>, Any?> {
        /**
         * Calls can come from worker threads, so the list is guarded.
         */
        val calls = ArrayList<SparseArray<Any>>()
        override fun apply(t: SparseArray<Any>): Any? {
            synchronized(calls) { calls.add(t) }
            // The action code sits under key -99999987, and codes without an answer get null.
            return answers[t.get(-99999987)]
        }
        fun codes() = synchronized(calls) { calls.map { it.get(-99999987) } }
    }

    private fun adInfo(price: Boolean) = e_2().apply { c = kj().apply { priceBidding = price; levelBidding = !price } }

    @Test fun adapterBridgeAsksThePluginForPriceStateAndNotices() {
        val plugin = Plugin(mapOf(40003 to 120, 40010 to true, 40015 to mapOf("request_id" to "r1")))
        val bridge = c(adInfo(true), plugin)
        // The first call, made during construction, carries the new object itself under key 50009.
        assertSame(bridge, plugin.calls[0].get(50009))
        // The Int answer 120 to code 40003 is read back as 120.0.
        assertEquals(120.0, bridge.tb(), 0.0)
        assertEquals(2, bridge.w())
        assertEquals("r1", bridge.kh())
        bridge.c(null)
        // After c(null), the latest call carries the same 120 under key 50007.
        assertEquals(120, plugin.calls.last().get(50007))
        bridge.nn()
        assertTrue(bridge.ul())
        val until = System.currentTimeMillis() + 2000
        // Code 40011 is sent later, so the test polls the recorded codes for up to 2 s.
        while (40011 !in plugin.codes() && System.currentTimeMillis() < until) Thread.sleep(10)
        assertTrue(40011 in plugin.codes())
    }

    @Test fun imageAdapterTakesItsModeAndLevelFromThePlugin() {
        val plugin = Plugin(mapOf(40021 to 3, 40032 to "title", 40033 to "desc", 40004 to "level-2", 40012 to true))
        val bridge = y_2(adInfo(false), plugin)
        // The plugin answers 3 to code 40021, yet the image mode is expected to be 4, so the value
        // is not passed through unchanged.
        assertEquals(4, bridge.imageMode)
        assertEquals("title", bridge.title)
        assertEquals("desc", bridge.description)
        assertEquals("level-2", bridge.level)
        assertTrue(bridge.wh())
    }

    @Test fun asyncLevelQueryTakesThePluginsLevelOnTheWorker() {
        val info = adInfo(false).apply { async = true }
        val plugin = Plugin(mapOf(40004 to "level-1", 40021 to 3))
        // With async set, both classes must still return the plugin's level to the caller.
        assertEquals("level-1", c(info, plugin).level)
        assertEquals("level-1", y_2(info, plugin).level)
    }

    @Test fun adInfoWrapperDelegatesAndClampsTheLoadCount() {
        val values = SparseArray<Any>().apply {
            put(ValueSetAdInfo.CODE_ID, "code1"); put(ValueSetAdInfo.LOAD_COUNT, 7)
            put(ValueSetAdInfo.EXTRAS, mutableMapOf<String, Any>("use_share_cache" to true))
            put(ValueSetAdInfo.BIDDING, true); put(ValueSetAdInfo.SERVER_BIDDING, true)
        }
        val wrapper = AdInfoWrapper(5, PluginValueSet(values))
        wrapper.adNumber = 4
        assertEquals("code1", wrapper.codeId)
        // LOAD_COUNT 7 is expected as 3 with first argument 5 and as 1 with first argument 2;
        // use_share_cache from EXTRAS is reported only in the first case.
        assertEquals(3, wrapper.loadCount)
        assertTrue(wrapper.useShareCache())
        assertTrue(wrapper.isBidding && wrapper.isServerBidding)
        // An empty wrapper reports download type -1, and the copy keeps adNumber 4.
        assertEquals(-1, AdInfoWrapper().downloadType)
        val copy = AdInfoWrapper(wrapper)
        assertEquals(4, copy.adNumber)
        assertEquals(1, AdInfoWrapper(2, PluginValueSet(values)).loadCount)
        assertFalse(AdInfoWrapper(2, PluginValueSet(values)).useShareCache())
    }

    @Test fun priorityThreadFactoryNamesAndPrioritisesThreads() {
        val low = PriorityThreadFactory(ThreadPriority.LOW, null).newThread {}
        assertTrue(low is PoolThread)
        // Unnamed threads match ttdefault-<n>-thread-1 and named ones the name plus a number; LOW
        // gives MIN_PRIORITY, and HIGH is expected at NORM_PRIORITY.
        assertTrue(low.name.matches(Regex("ttdefault-\\d+-thread-1")))
        assertEquals(Thread.MIN_PRIORITY, low.priority)
        val named = PriorityThreadFactory(ThreadPriority.HIGH, "io").newThread {}
        assertTrue(named.name.matches(Regex("io\\d+-thread-1")))
        assertFalse(named.isDaemon)
        assertEquals(Thread.NORM_PRIORITY, named.priority)
    }
}
