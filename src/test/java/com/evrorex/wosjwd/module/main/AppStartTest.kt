/*
 * Runs the launch path under Robolectric with StandInServer: the privacy dialog on a fresh
 * install, the channel picker for the test channel, going straight on for huawei, the splash shown
 * again on return from background, and MainActivity's tabs. Launch state lives in the preferences
 * read through prefs, so tests seed or inspect entries such as READ_AND_AGREE and channel there.
 * Background work is awaited with waitFor, which drains the main looper and polls until a value
 * appears.
 */
package com.evrorex.wosjwd.module.main

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.evrorex.wosjwd.R
import com.evrorex.wosjwd.module.doc.DocFragment
import com.evrorex.wosjwd.module.home.HomeFragment
import com.evrorex.wosjwd.module.template.TemplateFragment
import com.garvevia.base.base.BaseSplashActivity
import com.garvevia.base.base.ChannelConfigDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import server.StandInServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = com.bumptech.glide.c.e(app)

    @Before
    fun startServer() {
        StandInServer.start()
    }

    @After
    fun stopServer() = StandInServer.stop()

    /**
     * The manifest's launch intent starts SplashActivity as the launcher would, and setup carries
     * it to resumed.
     */
    private fun launch(): ActivityController<SplashActivity> =
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()

    /**
     * Returns the first non-null value; 500 rounds with 20 ms sleeps give about 10 s before it
     * fails with what as the message.
     */
    private fun <T> waitFor(what: String, value: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError(what)
    }

    private fun waitForStartedActivity(): Intent = waitFor("no activity started") { shadowOf(app).nextStartedActivity }

    private fun privacyDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun freshInstallShowsPrivacyDialogAndAgreeingReachesMainScreen() {
        val splash = launch()
        val message = privacyDialog().findViewById<TextView>(android.R.id.message)!!.text.toString()
        // The message must name both agreement documents.
        assertTrue(message.contains("《用户服务协议》") && message.contains("《隐私声明》"))

        privacyDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Agreement is stored, so later launches skip the dialog;
        // huaweiChannelWithoutACampaignGoesOn seeds this flag for that reason.
        assertTrue(prefs.getBoolean("READ_AND_AGREE", false))
        assertEquals(MainActivity::class.java.name, waitForStartedActivity().component!!.className)
        assertTrue(splash.get().isFinishing)
        // After agreeing, the stored apps entry is expected to contain "ou":2.
        assertTrue(prefs.getString("apps", "")!!.contains("\"ou\":2"))
    }

    @Test
    fun refusingThePrivacyPolicyLeaves() {
        val splash = launch()
        privacyDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(splash.get().isFinishing)
        assertFalse(prefs.getBoolean("READ_AND_AGREE", false))
        // Refusing finishes the splash without storing agreement or starting any activity.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun testChannelAsksForTheChannelBeforeGoingOn() {
        // UMENG_CHANNEL is patched into the installed package's metadata before launch; the value
        // test makes the splash ask for a channel once the policy is agreed.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo.metaData.putString("UMENG_CHANNEL", "test")
        val splash = launch()
        privacyDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = splash.get().supportFragmentManager.findFragmentByTag("ChannelConfigDialog") as ChannelConfigDialog
        val group = dialog.requireView().findViewById<RadioGroup>(com.garvevia.base.R.id.channel_group)
        (group.getChildAt(1) as RadioButton).isChecked = true
        dialog.requireView().findViewById<TextView>(com.garvevia.base.R.id.confirm).performClick()

        assertEquals("huawei", prefs.getString("channel", null))
        assertEquals(MainActivity::class.java.name, waitForStartedActivity().component!!.className)
    }

    @Test
    fun huaweiChannelWithoutACampaignGoesOn() {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo.metaData.putString("UMENG_CHANNEL", "huawei")
        // commit writes synchronously, so the flag is in place before launch reads it, and no
        // privacy dialog appears.
        prefs.edit().putBoolean("READ_AND_AGREE", true).commit()
        launch()

        assertEquals(MainActivity::class.java.name, waitForStartedActivity().component!!.className)
        // Without a campaign from the server, no sub_channel is stored.
        assertNull(prefs.getString("sub_channel", null))
    }

    // ProcessLifecycleOwner reports the stop once the last activity has been stopped for 700 ms
    private fun toBackground(activity: ActivityController<*>) {
        activity.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
    }

    // Cold start with the policy agreed (the startup provider created as at process start), then the main screen goes
    // to the background and comes back; it is closed after, so the process-wide owner ends in the background
    private fun returnFromBackground(): Intent? {
        prefs.edit().putBoolean("READ_AND_AGREE", true).commit()
        // androidx.startup keeps what it has run for the whole process: clear it for this start (Robolectric does not)
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        val splash = launch()
        // MainActivity is built from the intent the splash started, as the system would do; the
        // splash is then destroyed, so main is the only activity.
        val main = Robolectric.buildActivity(MainActivity::class.java, waitForStartedActivity()).setup()
        splash.pause().stop().destroy()
        toBackground(main)
        // A short real-time gap in the background. With bg_splash_ad set to "0" this return starts
        // the splash; with the server's default it does not.
        Thread.sleep(10)
        main.restart().resume()
        // Read right after resume, so any start triggered by coming back is caught here.
        val started = shadowOf(app).nextStartedActivity
        toBackground(main)
        main.destroy()
        return started
    }

    @Test
    fun returnPastBgSplashAdShowsTheSplashAgain() {
        StandInServer.setSwitch("bg_splash_ad", "0")
        val intent = returnFromBackground()!!

        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        assertEquals(BaseSplashActivity.BG_SPLASH_ACTION, intent.action)
        // Checked with a bitwise and, so other flags on the intent do not affect the result.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun quickReturnKeepsTheCurrentScreen() {
        assertNull(returnFromBackground())
    }

    @Test
    fun eachMainTabOpensItsPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = mapOf(
            R.id.rb_home to HomeFragment::class.java, R.id.rb_template to TemplateFragment::class.java,
            R.id.rb_doc to DocFragment::class.java, R.id.rb_mine to MineFragment::class.java
        )
        for ((id, page) in tabs) {
            main.findViewById<RadioGroup>(R.id.radio_group).check(id)
            shadowOf(Looper.getMainLooper()).idle()
            // Exactly one added, visible fragment is expected per tab; pages are hidden rather
            // than removed, so an earlier page left visible makes the list comparison fail.
            assertEquals(listOf(page), main.supportFragmentManager.fragments.filter { it.isAdded && !it.isHidden }.map { it.javaClass })
        }
    }

    @Test
    fun aTemplateCatalogArrivingAfterLeavingTheTabLeavesItsPageHidden() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val radioGroup = main.findViewById<RadioGroup>(R.id.radio_group)
        radioGroup.check(R.id.rb_template)
        // Leaving the tab straight away means the catalog finishes loading while the page is
        // hidden.
        radioGroup.check(R.id.rb_home)
        val fragments = main.supportFragmentManager.fragments
        val template = fragments.filterIsInstance<TemplateFragment>().single()
        waitFor("template catalog not loaded") { template.viewModel.loaded.value?.takeIf { it } }
        val attachLayout = main.findViewById<ViewGroup>(R.id.attach_layout)
        // Visibility is read from the views under attach_layout: when the catalog arrives, the
        // template page must not make its view visible again over Home.
        val visible = (0 until attachLayout.childCount).map { attachLayout.getChildAt(it) }.filter { it.visibility == View.VISIBLE }
        assertEquals(listOf(fragments.filterIsInstance<HomeFragment>().single().view), visible)
        radioGroup.check(R.id.rb_template)
        shadowOf(Looper.getMainLooper()).idle()
        // Coming back to the tab shows the page again.
        assertEquals(View.VISIBLE, template.view!!.visibility)
    }
}
