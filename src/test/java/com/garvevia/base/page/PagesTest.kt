/*
 * Opens each page the way FragmentAttachActivity hosts it, by building that activity from an
 * intent and reading the fragment in android.R.id.content, so a click on a Mine entry is followed
 * by opening the intent it started. The pages are checked for their feedback checks, the privacy
 * list, URLs loaded from StandInServer, the member agreement link and the account settings page.
 */
package com.garvevia.base.page

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.evrorex.wosjwd.module.main.BuyVipActivity
import com.evrorex.wosjwd.module.main.MineFragment
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.util.startActivity
import injection.SingletonComponentImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import util.DependencyLocator
import com.garvevia.base.di.AppComponent

// J13/J17: the Mine tab's entries open the pages hosted by FragmentAttachActivity, and the pages show their content
@RunWith(RobolectricTestRunner::class)
class PagesTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Set from the address StandInServer.start returns, then used as the expected prefix of every
     * loaded URL.
     */
    private lateinit var server: String

    @Before
    fun startServer() {
        server = StandInServer.start()
    }

    @After
    fun stopServer() = StandInServer.stop()

    /**
     * The looper is drained once so posted fragment work has run before the lookup; the cast is
     * unchecked under erasure, so a wrong type fails only where the caller uses the result.
     */
    private fun <T : Fragment> open(intent: Intent): T {
        val host = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("UNCHECKED_CAST")
        return host.supportFragmentManager.findFragmentById(android.R.id.content) as T
    }

    /**
     * nextStartedActivity removes the intent it returns, so each call consumes one started
     * activity.
     */
    private fun <T : Fragment> openStarted(): T = open(shadowOf(app).nextStartedActivity)

    private fun mine(): MineFragment = open(
        Intent(app, FragmentAttachActivity::class.java).putExtra(FragmentAttachActivity.FRAGMENT, MineFragment::class.java.name)
    )

    @Test
    fun feedbackNeedsContentThenThanksAndCloses() {
        mine().requireBinding().mineFeedback.performClick()
        val page = openStarted<FeedbackActivity>()
        val binding = page.requireBinding()
        // An empty submit only toasts the prompt; after text is set the second submit toasts the
        // thanks and finishes the host.
        binding.submit.performClick()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        binding.content.setText("希望增加表格模板")
        binding.submit.performClick()
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast())
        assertTrue(page.requireActivity().isFinishing)
    }

    @Test
    fun privacyListShowsItsEntriesAndOpensThemInTheWebPage() {
        mine().requireBinding().minePrivacyList.performClick()
        val list = openStarted<PrivacyListActivity>().requireBinding().privacyList
        // Drained again so work posted while the list was filled has run before its rows are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("隐私政策", "用户服务协议"), list.children.map { (it as TextView).text.toString() }.toList())
        list.getChildAt(0).performClick()
        val web = openStarted<WebActivity>()
        assertEquals("$server/privacy-policy.html", shadowOf(web.requireBinding().webView).lastLoadedUrl)
    }

    @Test
    fun userAgreementOpensOnTheStandInServerWithTheInjectedDebugFlag() {
        mine().requireBinding().mineUserAgreement.performClick()
        val web = openStarted<WebActivity>()
        val url = shadowOf(web.requireBinding().webView).lastLoadedUrl
        // The URL is passed as the message, so a failure shows what was loaded.
        assertTrue(url, url.startsWith("$server/user-agreement.html?OU=2&productName="))
        // Cast to SingletonComponentImpl to read debugEnabled, which the web page must have
        // received unchanged.
        val component = DependencyLocator.get(app, AppComponent::class.java) as SingletonComponentImpl
        assertEquals(component.debugEnabled, web.debugEnabled)
    }

    @Test
    fun memberAgreementLinkOfBuyVipOpensTheWebPage() {
        mine().requireBinding().mineBuyVip.performClick()
        val agreement = openStarted<BuyVipActivity>().requireBinding().payAgreement
        val text = agreement.text as Spanned
        // The last clickable span of the agreement text is taken as the member agreement link.
        text.getSpans(0, text.length, ClickableSpan::class.java).last().onClick(agreement)
        assertEquals("$server/member-agreement.html", shadowOf(openStarted<WebActivity>().requireBinding().webView).lastLoadedUrl)
    }

    @Test
    fun accountSettingShowsLogoutWithTheInjectedPlugins() {
        mine().requireBinding().mineAccountSetting.performClick()
        val page = openStarted<AccountSettingActivity>()
        assertEquals("退出登录", page.requireBinding().logout.text.toString())
        assertTrue(page.qqPlugin.isPresent && page.weChatPlugin.isPresent)
    }

    @Test
    fun aDialogOnAPageOpensPagesFromItsActivity() {
        val host = mine().requireActivity()
        // startActivity is called on the dialog, yet the intent is read from the host activity's
        // shadow, so the start must go through the dialog's activity.
        AppCompatDialog(host).startActivity<FragmentAttachActivity>(null) { putExtra(FragmentAttachActivity.FRAGMENT, FeedbackActivity::class.java.name) }
        val started = shadowOf(host).nextStartedActivity
        assertEquals(FeedbackActivity::class.java.name, started.getStringExtra(FragmentAttachActivity.FRAGMENT))
    }
}
