/*
 * Runs the QQ and WeChat logins against StandInServer, playing the other app's side by hand: QQ's
 * answer is fetched from the server's authorize endpoint and returned to the login activity as a
 * result, and WeChat's is an intent built here that starts WXEntryActivity with an auth code.
 * Login state is read from LoginStateHolder.userInfo, cleared before each test, and persisted
 * state from CacheStore. restart mimics a new launch from the cache, and StandInServer.advance
 * moves the server's clock so stored logins expire.
 */
package com.garvevia.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Checkable
import androidx.fragment.app.Fragment
import cache.CacheStore
import com.evrorex.wosjwd.module.main.MineFragment
import com.evrorex.wosjwd.module.main.SplashActivity
import com.garvevia.base.R
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.base.login.LoginDefaultActivity
import com.garvevia.base.page.AccountSettingActivity
import com.garvevia.base.util.UserSessionState
import com.garvevia.commonbase.bean.MemberUserInfo
import com.garvevia.commonbase.plugin.login.ILoginPlugin.LoginType
import com.garvevia.login.qq.QqLoginPlugin
import com.garvevia.login.wechat.data.bean.AccessToken
import com.garvevia.login.wechat.wxapi.WXEntryActivity
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelmsg.SendAuth
import injection.AppEntryPoint
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import state.LoginStateHolder
import util.DependencyLocator
import java.net.URL
import java.net.URLEncoder
import com.tencent.mm.opensdk.channel.a.a as WeChatChecksum

@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val graph get() = DependencyLocator.get(app, AppEntryPoint::class.java)
    /**
     * Read anew on each access; null means logged out.
     */
    private val member get() = LoginStateHolder.userInfo.value
    private val expired = "您的登录信息已过期，请重新登录"

    @Before
    fun start() {
        StandInServer.start()
        // Cleared so a member left by an earlier test does not count as logged in.
        LoginStateHolder.userInfo.value = null
    }

    @After
    fun stop() = StandInServer.stop()

    /**
     * Up to 300 rounds of draining the main looper and sleeping 20 ms, about 6 seconds, before the
     * test fails.
     */
    private fun waitUntil(check: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not reached")
    }

    private fun openLogin(agreed: Boolean = true): LoginDefaultActivity {
        val activity = Robolectric.buildActivity(LoginDefaultActivity::class.java).setup().get()
        // Clicking the agreement view checks it; with agreed false it stays unchecked, as the
        // sheet test needs.
        if (agreed) activity.getAgreementView().performClick()
        return activity
    }

    private fun openPage(page: Class<out Fragment>): Activity = Robolectric.buildActivity(
        FragmentAttachActivity::class.java,
        Intent(app, FragmentAttachActivity::class.java).putExtra(FragmentAttachActivity.FRAGMENT, page.name)
    ).setup().get()

    // Plays the QQ app: the user agrees on QQ's side, which answers the login activity with its login JSON
    private fun loginByQq(account: String): Pair<LoginDefaultActivity, JSONObject> {
        val login = openLogin()
        login.findViewById<View>(R.id.login_by_qq).performClick()
        val request = shadowOf(login).nextStartedActivityForResult
        assertEquals(11101, request.requestCode)
        // Fetches from StandInServer, whose address the wosjwd.server system property holds, the
        // answer QQ would give for this account and the client_id the request carried; the account
        // is URL-encoded as the names are Chinese.
        val answer = URL(System.getProperty("wosjwd.server") + "/oauth2.0/authorize?client_id=" +
                request.intent.getStringExtra("client_id") + "&account=" + URLEncoder.encode(account, "UTF-8")).readText()
        // The answer goes back under key_response as a RESULT_OK result for the same request
        // intent.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("key_response", answer))
        waitUntil { member != null && login.isFinishing }
        return login to JSONObject(answer)
    }

    // Plays the WeChat app: after the user agrees it starts the entry activity with the auth code
    private fun weChatAnswers(code: String): WXEntryActivity {
        // The content string feeds both the _mmessage_content extra and WeChatChecksum.a, whose
        // result fills the checksum extra, so both come from one value.
        val content = "weixin://sendresp?code=$code"
        // SendAuth.Resp with the code writes its fields into the bundle that becomes the intent's
        // extras.
        val intent = Intent(app, WXEntryActivity::class.java)
            .putExtras(Bundle().also { SendAuth.Resp().apply { this.code = code }.toBundle(it) })
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", WeChatChecksum.a(content, Build.SDK_INT, "com.tencent.mm"))
        return Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get()
    }

    // A new start: state as the cache gives it, the launcher activity with the agreement saved restores the sessions
    private fun restart() {
        // Takes whatever CacheStore holds, null after a delete, as the in-memory member, as a
        // fresh process would start.
        LoginStateHolder.userInfo.value = CacheStore.get(MemberUserInfo::class.java)
        com.bumptech.glide.c.e(app).edit().putBoolean("READ_AND_AGREE", true).commit()
        // Uses the package's launch intent so the splash receives the same intent a normal launch
        // would.
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
    }

    @Test
    fun qqLoginEndsLoggedInWithTheMemberTheServerCreated() {
        val (login, answer) = loginByQq("小明")
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertEquals(answer.getString("openid"), member!!.openid)
        assertEquals("小明", member!!.nickname)
        assertEquals(LoginType.QQ, member!!.login_type)
        // The member must also be cached under the same id.
        assertEquals(member!!.id, CacheStore.get(MemberUserInfo::class.java)!!.id)
    }

    @Test
    fun weChatLoginEndsLoggedInWithTheMemberTheServerCreated() {
        val login = openLogin()
        login.findViewById<View>(R.id.login_by_wechat).performClick()
        val entry = weChatAnswers("code-1")
        waitUntil { member != null && entry.isFinishing && login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertEquals(LoginType.WeChat, member!!.login_type)
        // The WeChat member's openid is the one in the cached AccessToken.
        assertEquals(CacheStore.get(AccessToken::class.java)!!.openid, member!!.openid)
        assertTrue(member!!.nickname.startsWith("微信用户"))
    }

    @Test
    fun usedWeChatCodeToastsTheErrorAndClosesTheEntry() {
        weChatAnswers("code-5")
        waitUntil { member != null }
        // code-5 already logged in once above; the second answer with it must fail with the toast
        // carrying the server's error code and close the entry.
        val entry = weChatAnswers("code-5")
        waitUntil { ShadowToast.getTextOfLatestToast() == "微信登录失败，错误码:40163，请稍后再试" && entry.isFinishing }
        assertNull(member)
    }

    @Test
    fun uncheckedAgreementShowsTheSheetFirst() {
        val login = openLogin(agreed = false)
        login.findViewById<View>(R.id.login_by_qq).performClick()
        // Without agreement the click starts nothing and a QMUIBottomSheet is shown instead.
        assertNull(shadowOf(login).nextStartedActivityForResult)
        val sheet = ShadowDialog.getLatestDialog() as QMUIBottomSheet
        // Confirming the sheet both checks the agreement and goes on to start the QQ request.
        sheet.findViewById<View>(R.id.confirm)!!.performClick()
        assertTrue((login.getAgreementView() as Checkable).isChecked)
        assertEquals(11101, shadowOf(login).nextStartedActivityForResult.requestCode)
    }

    @Test
    fun restartRestoresTheSession() {
        val qqMember = loginByQq("小红").let { member!! }
        // With the cached member deleted, restart begins from null, so the member can only come
        // back through the session restore the splash runs.
        CacheStore.delete(MemberUserInfo::class.java)
        restart()
        waitUntil { member?.id == qqMember.id }

        // Logging out of QQ leaves WeChat as the only session for the second restore.
        graph.qqLoginPluginProvider.get().logout()
        weChatAnswers("code-2")
        waitUntil { member?.login_type == LoginType.WeChat }
        val weChatMember = member!!
        CacheStore.delete(MemberUserInfo::class.java)
        restart()
        waitUntil { member?.id == weChatMember.id }
    }

    @Test
    fun expiredWeChatTokenLogsOutWithItsMessage() {
        weChatAnswers("code-3")
        waitUntil { member != null }
        // 31 days of 86,400,000 ms each; the test expects the cached WeChat token to be expired by
        // then.
        StandInServer.advance(31 * 86_400_000L)
        restart()
        waitUntil { ShadowToast.getTextOfLatestToast() == expired && member == null }
        assertNull(CacheStore.get(AccessToken::class.java))
        assertNull(CacheStore.get(MemberUserInfo::class.java))
    }

    @Test
    fun qqAnswerWithRetNotZeroLogsOutWithItsMessage() {
        loginByQq("小刚")
        // 91 days; by then the test expects QQ's answer to carry a non-zero ret.
        StandInServer.advance(91 * 86_400_000L)
        restart()
        waitUntil { ShadowToast.getTextOfLatestToast() == expired && member == null }
        assertNull(CacheStore.get(MemberUserInfo::class.java))
    }

    @Test
    fun logoutClearsStateAndCache() {
        loginByQq("小李")
        // Logged in through both, so logout must clear the QQ and the WeChat state alike.
        weChatAnswers("code-4")
        waitUntil { member?.login_type == LoginType.WeChat }
        val page = openPage(AccountSettingActivity::class.java)
        page.findViewById<View>(R.id.logout).performClick()
        waitUntil { member == null && page.isFinishing }
        assertNull(CacheStore.get(MemberUserInfo::class.java))
        assertNull(CacheStore.get(AccessToken::class.java))
        val qq = graph.qqLoginPluginProvider.get() as QqLoginPlugin
        // The QQ plugin's stored session must be gone too, not only the cached member.
        assertNull(qq.getTencent().loadSession(qq.getTencent().appId))
    }

    @Test
    fun gateRunsTheActionOnceTheLoginPageReturnsLoggedIn() {
        val host = openPage(MineFragment::class.java)
        var ran = false
        // Logged out, the gate starts the login page for a result rather than running the action.
        UserSessionState.runWhenLoggedIn { ran = true }
        waitUntil { shadowOf(host).peekNextStartedActivityForResult() != null }
        val request = shadowOf(host).nextStartedActivityForResult
        assertEquals(LoginDefaultActivity::class.java.name, request.intent.component!!.className)
        // Sets a member as a successful login would, then answers RESULT_OK; the gate then runs
        // the action.
        LoginStateHolder.userInfo.value = MemberUserInfo(1, 284, "u1", LoginType.QQ, "o1", "n1", 0, null, "", "", 1)
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, null)
        waitUntil { ran }
    }

    @Test
    fun mineHeaderOpensTheLoginPageWhenLoggedOut() {
        val page = openPage(MineFragment::class.java)
        // user_layout comes from the app module's R, not the imported base R.
        page.findViewById<View>(com.evrorex.wosjwd.R.id.user_layout).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertNotNull(started)
        assertEquals(LoginDefaultActivity::class.java.name, started.component!!.className)
    }
}
