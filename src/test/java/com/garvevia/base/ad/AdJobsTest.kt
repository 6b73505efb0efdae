/*
 * Runs the app's ad flows end to end under Robolectric against StandInServer: splash ads on cold
 * and background starts, the search page interstitial, the Mine tab native ad, the reward video,
 * and the uploads made once show thresholds are passed. Results come from the show counter stored
 * under "ad_show_times" and from the activities Robolectric records as started. Each result is
 * polled through waitFor.
 */
package com.garvevia.base.ad

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity
import com.anythink.core.api.ATSDK
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.evrorex.wosjwd.R
import com.evrorex.wosjwd.module.base.BooleanCallback
import com.evrorex.wosjwd.module.main.MainActivity
import com.evrorex.wosjwd.module.main.SplashActivity
import com.evrorex.wosjwd.module.template.TemplateSearchFragment
import com.garvevia.base.base.BaseSplashActivity
import com.garvevia.base.base.FragmentAttachActivity
import injection.SingletonComponentImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import util.DependencyLocator

@RunWith(RobolectricTestRunner::class)
class AdJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = com.bumptech.glide.c.e(app)
    private val component get() = DependencyLocator.get(app, SingletonComponentImpl::class.java)
    /**
     * A getter, so every read sees the count as it stands at that moment; 0 while the key was
     * never written.
     */
    private val shows get() = prefs.getInt("ad_show_times", 0)

    @Before
    fun startServer() {
        StandInServer.start()
        // Tests add placement names here to make their loads fail; clearing before each test keeps
        // one test's failures out of the next.
        ATSDK.failingPlacements.clear()
    }

    @After
    fun stopServer() = StandInServer.stop()

    /**
     * Up to 500 rounds of draining the main looper, checking and sleeping 20 ms, about 10 seconds
     * in all; the first non-null value is returned, and only when none arrives does the test fail.
     */
    private fun <T> waitFor(value: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun coldStart(): Intent {
        prefs.edit().putBoolean("READ_AND_AGREE", true).commit()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        return waitFor { shadowOf(app).nextStartedActivity }
    }

    /**
     * Blocks on a forced refresh of the config repository from StandInServer, so the ad switches
     * are loaded before a page asks for them.
     */
    private fun switchesLoaded() = runBlocking { component.configRepositoryProvider.get().refresh(true) }

    // Each placement in turn: a dismissed ad loads the next one, past the last the splash moves on
    @Test
    fun coldStartShowsTheSplashAdsAndMovesOn() {
        assertEquals(MainActivity::class.java.name, coldStart().component!!.className)
        // One show each for the two placements the other tests name, "b_splash_main" and
        // "b_splash_backup", gives 2.
        assertEquals(2, shows)
    }

    @Test
    fun splashSwitchOffSkipsTheAds() {
        StandInServer.switchOff("splash_ad")
        assertEquals(MainActivity::class.java.name, coldStart().component!!.className)
        assertEquals(0, shows)
    }

    @Test
    fun failingPlacementFallsToTheNext() {
        ATSDK.failingPlacements.add("b_splash_main")
        assertEquals(MainActivity::class.java.name, coldStart().component!!.className)
        // Only "b_splash_backup" loads, so a single show is counted and the splash still reaches
        // MainActivity.
        assertEquals(1, shows)
    }

    @Test
    fun noPlacementLeftSkipsTheSplash() {
        ATSDK.failingPlacements.addAll(listOf("b_splash_main", "b_splash_backup"))
        assertEquals(MainActivity::class.java.name, coldStart().component!!.className)
        assertEquals(0, shows)
    }

    @Test
    fun backgroundReturnShowsOneSplashAdThenCloses() {
        prefs.edit().putBoolean("READ_AND_AGREE", true).commit()
        val intent = Intent(BaseSplashActivity.BG_SPLASH_ACTION)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        waitFor { splash.isFinishing.takeIf { it } }
        assertEquals(1, shows)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun searchPageShowsTheInterstitialOnce() {
        switchesLoaded()
        val intent = Intent(app, FragmentAttachActivity::class.java)
            .putExtra(FragmentAttachActivity.FRAGMENT, TemplateSearchFragment::class.java.name)
        Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup()
        waitFor { shows.takeIf { it > 0 } }
        // Five more drains after the first show give a second show, if one were requested, the
        // chance to be counted.
        repeat(5) { shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(1, shows)
    }

    /**
     * Selects the Mine tab of a fresh MainActivity and returns the native ad container after the
     * looper has run five times.
     */
    private fun mineNativeAd(): ViewGroup {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<RadioGroup>(R.id.radio_group).check(R.id.rb_mine)
        repeat(5) { shadowOf(Looper.getMainLooper()).idle() }
        return main.findViewById(com.garvevia.base.R.id.native_ad_view)
    }

    @Test
    fun mineShowsTheNativeAdWhenItsSwitchIsOn() {
        switchesLoaded()
        val adView = mineNativeAd().getChildAt(0) as ATNativeAdView
        assertEquals(1, adView.childCount)
        assertEquals(1, shows)
    }

    @Test
    fun mineHasNoNativeAdWhenItsSwitchIsOff() {
        StandInServer.switchOff("native_ad_mine")
        switchesLoaded()
        assertEquals(0, mineNativeAd().childCount)
        assertEquals(0, shows)
    }

    // The reward video of the "reward_ad" placement, shown over the activity or a dialog on it
    private fun rewardResult(overDialog: Boolean = false): Boolean {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var result: Boolean? = null
        // The loader shows over either the activity itself or a dialog on it; both must deliver
        // the same result.
        val showOwner = if (overDialog) AppCompatDialog(activity) else activity
        val loader = RewardVideoAutoLoader(activity, showOwner, component, BooleanCallback { result = it })
        // Initialising the auto ad for "reward_ad" with the loader as listener starts the load;
        // the loader's callback sets result, which waitFor returns once it is not null.
        ATRewardVideoAutoAd.init(activity, arrayOf("reward_ad"), loader)
        return waitFor { result }
    }

    @Test
    fun rewardVideoYieldsTrue() {
        assertTrue(rewardResult())
        assertEquals(1, shows)
        assertTrue(rewardResult(overDialog = true))
    }

    @Test
    fun rewardVideoLoadFailureYieldsFalse() {
        ATSDK.failingPlacements.add("reward_ad")
        // A failed load must reach the callback as false; leaving result null would make waitFor
        // time out instead.
        assertEquals(false, rewardResult())
    }

    @Test
    fun shownAdPastThresholdsPostsRevenueAndStoreConfigEvents() {
        // One show short of 50: the reward video below moves the count from 49 to 50 and ad_ltv
        // from 49.5 to 50.5, past the thresholds under test.
        prefs.edit().putInt("ad_show_times", 49).putFloat("ad_ltv", 49.5f).commit()
        val tracker = component.getEventListeners()
        waitFor { tracker.storeConfigs.firstOrNull() }

        rewardResult()

        assertEquals(50, shows)
        assertEquals(50.5f, prefs.getFloat("ad_ltv", 0f))
        val events = waitFor { StandInServer.uploads("/api/data/collections/save").takeIf { it.size == 2 } }
        // The two collection uploads are told apart by their tracking_type field, which must give
        // 3 and 6.
        assertEquals(setOf(3, 6), events.map { Regex("\"tracking_type\":(\\d+)").find(it)!!.groupValues[1].toInt() }.toSet())
        val revenue = waitFor { StandInServer.uploads("/api/device/revenues").firstOrNull() }
        assertTrue(revenue.contains("\"revenue\":0.01"))

        // past the thresholds each event is posted once
        rewardResult()
        waitFor { StandInServer.uploads("/api/device/revenues").takeIf { it.size == 2 } }
        // The sleep gives a third collection upload, which must not come, time to arrive before
        // the count is checked.
        Thread.sleep(300)
        assertEquals(2, StandInServer.uploads("/api/data/collections/save").size)
    }
}
