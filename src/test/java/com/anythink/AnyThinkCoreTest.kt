/*
 * Robolectric tests of tracking uploads, agent event uploads and waterfall bid pooling. setUp sets
 * app ID a1, registers this test's config under it and empties d.sent. Each upload test then polls
 * that list and compares its entries as whole strings.
 */
package com.anythink

import com.anythink.core.bidding.notice.NoticeSender
import com.anythink.core.common.c.t_2
import com.anythink.core.common.entity.AdSession
import com.anythink.core.common.entity.BaseAd
import com.anythink.core.common.entity.RequestingInfo
import com.anythink.core.common.entity.WaterfallBid
import com.anythink.core.common.g.bu
import com.anythink.core.common.g.n_2
import com.anythink.core.common.g.u_2
import com.anythink.core.common.l.d.d
import com.anythink.core.common.t.c
import com.anythink.core.common.t.f_2
import com.anythink.core.common.waterfall.WaterfallPool
import com.anythink.core.common.waterfall.WaterfallPoolParams
import com.anythink.core.d.b
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AnyThinkCoreTest {
    private val config = b()

    @Before fun setUp() {
        t_2.b().appId = "a1"
        androidx.constraintlayout.core.motion.utils.a_2.f().configs["a1"] = config
        // Every access locks on the list, because awaitSent polls it while sends arrive
        // asynchronously.
        synchronized(d.sent) { d.sent.clear() }
    }

    private fun info(firm: Int, type: String) = n_2().apply { firmId = firm; adType = type; placementId = "p1"; adSourceId = "s$firm" }

    private fun awaitSent(count: Int): List<String> {
        val until = System.currentTimeMillis() + 5000
        // Polls every 20 ms for up to 5 s and returns a copy, so a missing send fails the
        // assertion instead of hanging.
        while (synchronized(d.sent) { d.sent.size } < count && System.currentTimeMillis() < until) Thread.sleep(20)
        return synchronized(d.sent) { ArrayList(d.sent) }
    }

    @Test fun trackingUploadsAtOnceForInstantFirmsAndSkipsFilteredOnes() {
        config.uploadType = 1
        config.address = "tk.host:443"
        config.filterFirms = "[\"8\"]"
        val tracker = c.a(RuntimeEnvironment.getApplication())
        tracker.a(6, info(8, "banner"))   // firm 8 is not tracked
        tracker.a(6, info(67, "banner"))  // firm 67 is uploaded at once
        // awaitSent(1) returns at the first entry, so this also requires that firm 8 produced
        // nothing before firm 67.
        assertEquals(listOf("tcp 1 tk.host:443 6,"), awaitSent(1))
        assertTrue(c.b(4, info(9, "rv").apply { networkPlacement = "np" }))
        assertFalse(c.b(4, info(9, "")))
        assertFalse(c.b(4, bu()))
    }

    @Test fun trackingIsDeliveredBeforeAnyConfigIsLoaded() {
        // With no config registered for a1, the expected entry is http 0 followed by the payload
        // alone.
        androidx.constraintlayout.core.motion.utils.a_2.f().configs.remove("a1")
        c.a(RuntimeEnvironment.getApplication()).a(6, info(67, "banner"))
        assertEquals(listOf("http 0 6,"), awaitSent(1))
    }

    @Test fun agentEventsGoOverHttpUnlessTcpIsConfigured() {
        config.uploadType = 0
        f_2.a(RuntimeEnvironment.getApplication()).a(u_2(JSONObject().put("e", 1)), true)
        assertEquals(listOf("http 0 {\"e\":1}"), awaitSent(1))
    }

    private fun bid(id: String, price: Double) = WaterfallBid(id, price).apply { bidding = true; baseAd = BaseAd() }

    @Test fun waterfallPoolOrdersBidsAndTracksTheBest() {
        val pool = WaterfallPool(WaterfallPoolParams().apply { settings = WaterfallPoolParams.Settings(1, 1, 2, 1000) })
        // Three bids go in and takeBids returns two, highest first: b at 5.0, then a at 3.0; c at
        // 1.0 is not taken.
        for (b in listOf(bid("a", 3.0), bid("b", 5.0), bid("c", 1.0))) pool.putBidIntoPool(b, 1)
        assertEquals("b,a", WaterfallPool.joinBidIds(pool.takeBids()))
        assertEquals(1, pool.primaryCount)

        // x at 2.0 and y at 4.0 are accepted. z at 3.0 is refused yet becomes second behind y, so
        // a refused bid can still replace the runner-up.
        assertTrue(pool.tryAddBest(bid("x", 2.0)))
        assertTrue(pool.tryAddBest(bid("y", 4.0)))
        assertFalse(pool.tryAddBest(bid("z", 3.0)))
        assertEquals("y", pool.bestTracker.best.id)
        assertEquals("z", pool.bestTracker.second.id)

        pool.addSortedBid(bid("s1", 6.0))
        pool.addSortedBid(bid("s2", 7.0))
        val info = pool.buildRequestInfo(bid("q", 5.5), AdSession()) as RequestingInfo
        // The two sorted bids come back highest first, 7.0 then 6.0, both above the queried 5.5,
        // and no fallback is set.
        assertEquals(listOf(7.0, 6.0), info.sorted.map { it.ecpm })
        assertNull(info.fallback)

        NoticeSender.sent.clear()
        // An error code of -11 with a result ad is expected to record exactly one notice: 6/23
        // followed by the bid ID.
        WaterfallPool.reportAuctionPrice(bid("l", 1.0).apply { errorCode = -11; resultAd = BaseAd() }, AdSession())
        assertEquals(listOf("6/23 l"), NoticeSender.sent)
    }
}
