/*
 * Tests the VIP purchase page hosted in FragmentAttachActivity against StandInServer: the goods
 * list and price, the agreement sheet, paid and unpaid Alipay results, the redirect to login when
 * logged out, and the server's VIP check. PayTask.setPaid decides the payment outcome and is reset
 * after each test. login syncs a QQ user through the app's API, so LoginStateHolder holds a member
 * before any page that needs one opens. openPage returns only once the goods list has loaded.
 */
package com.evrorex.wosjwd.module.main

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.alipay.sdk.app.PayTask
import com.garvevia.base.base.BaseAdapter
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.base.login.LoginDefaultActivity
import com.garvevia.base.data.bean.ChannelGroups
import com.garvevia.commonbase.plugin.login.ILoginPlugin
import com.garvevia.commonbase.plugin.login.LoginPlugin
import com.garvevia.commonbase.plugin.login.PlatformUserInfo
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import injection.AppEntryPoint
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import state.LoginStateHolder
import util.DependencyLocator

@RunWith(RobolectricTestRunner::class)
class BuyVipJobsTest {

    @Before
    fun startServer() {
        StandInServer.start()
    }

    @After
    fun stopServer() {
        // Reset here so a paid result set by one test cannot make a later test's payment succeed.
        PayTask.setPaid(false)
        StandInServer.stop()
    }

    private fun login() = runBlocking {
        // The API service comes from the app's dependency graph, so the sync reaches the same
        // server the page uses and leaves a logged-in member for the page.
        val api = DependencyLocator.get(ApplicationProvider.getApplicationContext(), AppEntryPoint::class.java).apiServiceProvider.get()
        LoginPlugin.memberInfoSyncer.syncMemberInfo(api, PlatformUserInfo("buyer-openid", "买家", "", ILoginPlugin.LoginType.QQ))
    }

    private fun openPage(): Pair<FragmentAttachActivity, BuyVipActivity> {
        val intent = Intent(ApplicationProvider.getApplicationContext(), FragmentAttachActivity::class.java)
            .putExtra(FragmentAttachActivity.FRAGMENT, BuyVipActivity::class.java.name)
        val activity = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()
        val page = activity.supportFragmentManager.fragments.first() as BuyVipActivity
        // Waits until the goods request has produced a list, so the assertions see server data.
        waitFor { page.buyViewModel.goodsList.value != null }
        return activity to page
    }

    private fun waitFor(done: () -> Boolean) {
        // Allows 10 s of wall time, and assertTrue turns a timeout into a test failure rather than
        // an endless loop.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun waitForToast(text: String) = waitFor { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun goodsListShowsEnabledGroupsInSortOrderWithTheDefaultSelected() {
        val (_, page) = openPage()
        val binding = page.requireBinding()
        val adapter = binding.recyclerView.adapter as BaseAdapter<*>
        // Only enabled groups are expected, in this order, with the first one preselected and its
        // price of 68.00 shown.
        assertEquals(listOf("年度会员", "月度会员", "永久会员"), adapter.currentList.map { (it as ChannelGroups).group_name })
        assertEquals("年度会员", page.buyViewModel.selectedGoods.value!!.group_name)
        assertEquals("68.00", binding.buyPrice.text.toString())

        // Clicking position 1 selects that group, and the shown price follows it to 18.00.
        binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("18.00", binding.buyPrice.text.toString())
    }

    @Test
    fun payWithoutAgreementShowsTheSheetAndAgreeingPaysUnpaid() {
        login()
        val (_, page) = openPage()
        // The agreement box is unchecked, so paying first shows the sheet; its confirm ticks the
        // box and goes on to pay, which ends unpaid because setPaid was never called.
        page.requireBinding().payNow.performClick()
        val sheet = ShadowDialog.getLatestDialog() as QMUIBottomSheet
        assertTrue(sheet.isShowing)

        sheet.findViewById<android.view.View>(com.garvevia.base.R.id.confirm)!!.performClick()
        assertTrue(page.agreementText.isChecked)
        waitForToast("您已取消支付")
    }

    @Test
    fun paidOrderEndsInSuccessWithTheMemberSyncedAsVip() {
        login()
        val (activity, page) = openPage()
        PayTask.setPaid(true)
        page.agreementText.isChecked = true
        page.requireBinding().payNow.performClick()

        waitForToast("您已成功支付")
        // A paid order leaves the synced member marked as VIP, and the page finishes its host
        // activity.
        assertTrue(LoginStateHolder.userInfo.value!!.isVip)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun payWhenLoggedOutGoesToLogin() {
        // With no user, paying is expected to start LoginDefaultActivity for a result instead of
        // paying.
        LoginStateHolder.userInfo.value = null
        val (activity, page) = openPage()
        page.agreementText.isChecked = true
        page.requireBinding().payNow.performClick()

        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        assertEquals(LoginDefaultActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun checkVipAnswersFromTheServer() {
        login()
        val (activity, page) = openPage()
        // The logged-in buyer is not VIP on the server, so the check only shows a toast and the
        // page stays open.
        page.requireBinding().checkVip.performClick()

        waitForToast("您还不是vip")
        assertFalse(activity.isFinishing)
    }
}
