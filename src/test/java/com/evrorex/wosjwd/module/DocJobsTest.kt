/*
 * Drives the document pages end to end under Robolectric against StandInServer: creating documents
 * from Home, browsing and searching templates, listing, refreshing, opening, deleting and
 * downloading documents, and the editor's file chooser. Each page runs alone inside
 * FragmentAttachActivity through open, and page or child then finds the fragment. Network results
 * arrive off the main thread, so waitUntil drains the main looper and polls a condition. Outcomes
 * are read from side effects: the latest toast, the next started activity with its EDITOR_URL, the
 * list item bindings, and a Retrofit DocApi that queries the same server for the current device
 * user.
 */
package com.evrorex.wosjwd.module

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.ValueCallback
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evrorex.wosjwd.R
import com.evrorex.wosjwd.data.bean.DeleteRequest
import com.evrorex.wosjwd.data.net.DocApi
import com.evrorex.wosjwd.databinding.ItemFileBinding
import com.evrorex.wosjwd.databinding.ItemTemplateBinding
import com.evrorex.wosjwd.module.doc.DocFragment
import com.evrorex.wosjwd.module.doc.FileListFragment
import com.evrorex.wosjwd.module.home.HomeFragment
import com.evrorex.wosjwd.module.template.TemplateExcelFragment
import com.evrorex.wosjwd.module.template.TemplateFragment
import com.evrorex.wosjwd.module.template.TemplateListFragment
import com.evrorex.wosjwd.module.template.TemplateSearchFragment
import com.evrorex.wosjwd.module.web.WebDocFragment
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.data.net.DeviceIdHolder
import com.garvevia.base.util.SwitchingSupplier
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.StandInServer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DocJobsTest {
    /**
     * Base URL returned by StandInServer.start, used both by api and in the expected editor URLs.
     */
    private lateinit var server: String
    private lateinit var api: DocApi
    /**
     * Read at each use; documents the app creates appear in api.getDocList under this id, so api
     * calls passing it see the same list the pages show.
     */
    private val user get() = DeviceIdHolder.deviceId

    @Before
    fun startServer() {
        server = StandInServer.start()
        // The trailing slash is added because Retrofit requires a base URL that ends in /.
        api = Retrofit.Builder().baseUrl("$server/").client(SwitchingSupplier(11).invoke() as OkHttpClient)
            .addConverterFactory(GsonConverterFactory.create()).build().create(DocApi::class.java)
    }

    @After
    fun stopServer() = StandInServer.stop()

    /**
     * The page's class name goes under FRAGMENT next to args, and the activity is returned after
     * setup, so the page fragment is already attached.
     */
    private fun open(page: Class<out Fragment>, args: Bundle = Bundle()): Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentAttachActivity::class.java)
            .putExtras(args).putExtra(FragmentAttachActivity.FRAGMENT, page.name)
        return Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()
    }

    /**
     * first throws NoSuchElementException if the activity hosts no fragment of type F.
     */
    private inline fun <reified F : Fragment> Activity.page(): F =
        (this as FragmentAttachActivity).supportFragmentManager.fragments.filterIsInstance<F>().first()

    private inline fun <reified F : Fragment> Fragment.child(type: String? = null): F {
        // ViewPager children are added after layout, so the wait comes first. type is matched
        // against the "type" argument, which picks one tab (for example "excel" or "search_ppt")
        // when several children share a class; with null, the first child of F is taken.
        waitUntil { childFragmentManager.fragments.any { it is F && (type == null || it.arguments?.getString("type") == type) } }
        return childFragmentManager.fragments.filterIsInstance<F>().first { type == null || it.arguments?.getString("type") == type }
    }

    private fun waitUntil(check: () -> Boolean) {
        // Up to 300 rounds of idle, check and a 20 ms sleep, about 6 s of sleeping in all. The
        // sleeps give background threads time to post their results to the looper.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not reached")
    }

    private fun waitToast(text: String) = waitUntil { ShadowToast.getTextOfLatestToast() == text }

    // The editor page the app opened last, as the URL it was given
    private fun openedEditor(): String? {
        // nextStartedActivity consumes the intent, so each start is seen at most once, and null
        // means nothing has started since the last read.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        assertEquals(WebDocFragment::class.java.name, intent.getStringExtra(FragmentAttachActivity.FRAGMENT))
        return intent.getStringExtra("EDITOR_URL")
    }

    // The names the list shows, read from its item bindings
    private fun RecyclerView.texts(): List<String> = (0 until childCount).map {
        // Items are expected to be ItemFileBinding or ItemTemplateBinding; any other binding fails
        // the cast.
        val item = DataBindingUtil.getBinding<ViewDataBinding>(getChildAt(it))
        ((item as? ItemFileBinding)?.mboundView1 ?: (item as ItemTemplateBinding).mboundView1).text.toString()
    }

    private fun inputName(home: HomeFragment, type: String, name: String) {
        // showInput opens an AlertDialog whose custom frame holds the name EditText as its first
        // child, and the positive button submits the name.
        home.showInput(type)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        (dialog.findViewById<FrameLayout>(androidx.appcompat.R.id.custom)!!.getChildAt(0) as EditText).setText(name)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun newDocumentOfEachTypeOpensTheEditor() = runBlocking {
        val home = open(HomeFragment::class.java).page<HomeFragment>()
        // Each type must give its own document and its own editor start; the name embeds the type,
        // so the server lookup finds the document just made.
        for (type in listOf("word", "excel", "ppt")) {
            inputName(home, type, "新$type")
            var url: String? = null
            // The URL is captured inside the condition because openedEditor consumes the intent,
            // and a second call would return null.
            waitUntil { openedEditor().also { url = it } != null }
            val doc = api.getDocList(user).data.first { it.name == "新$type" }
            assertEquals(type, doc.fileType)
            // The editor URL is expected to combine the server base, the new document's id and a
            // token.
            assertTrue(url!!.startsWith("$server/wps/editor?fileId=${doc.id}&token="))
        }
    }

    @Test
    fun emptyNameShowsTheServersMessage() {
        inputName(open(HomeFragment::class.java).page(), "word", "")
        // The server rejects the empty name, its message becomes the toast, and no editor starts.
        waitToast("文档名称不能为空")
        assertNull(openedEditor())
    }

    @Test
    fun templateCatalogueFillsWordExcelCategoriesAndPpt() {
        val page = open(TemplateFragment::class.java).page<TemplateFragment>()
        // Word is the first pager page, so the first TemplateListFragment child is the Word list,
        // with these three templates in server order.
        val word = page.child<TemplateListFragment>()
        waitUntil { word.binding.rvTemplate.childCount == 3 }
        assertEquals(listOf("个人简历", "工作总结", "请假条"), word.binding.rvTemplate.texts())
        assertEquals(listOf("Word", "Excel", "PPT"), (0..2).map { page.binding.mainTabLayout.getTabAt(it)!!.text })

        // Passing false switches the page at once, so the Excel child is created on the next idle.
        page.binding.mainViewPager.setCurrentItem(1, false)
        val excel = page.child<TemplateExcelFragment>()
        // The Excel categories arrive as tabs; the first list child shown under them is expected
        // to hold these two templates.
        waitUntil { excel.binding.excelTabLayout.tabCount == 2 }
        assertEquals("人事", excel.binding.excelTabLayout.getTabAt(1)!!.text)
        val finance = excel.child<TemplateListFragment>()
        waitUntil { finance.binding.rvTemplate.childCount == 2 }
        assertEquals(listOf("费用报销单", "月度预算表"), finance.binding.rvTemplate.texts())
    }

    @Test
    fun unknownExcelCategoryShowsTheEmptyView() {
        // An extraInfo that names no category gives no templates, and the list switches to
        // emptyView.
        val list = open(TemplateListFragment::class.java, bundleOf("type" to "excel", "extraInfo" to "无此分类"))
            .page<TemplateListFragment>()
        waitUntil { list.binding.emptyView.visibility == View.VISIBLE }
    }

    @Test
    fun pickedTemplateBecomesADocumentInTheEditor() = runBlocking {
        val list = open(TemplateListFragment::class.java, bundleOf("type" to "ppt")).page<TemplateListFragment>()
        waitUntil { list.binding.rvTemplate.childCount == 2 }
        // The second item is clicked; afterwards the server holds exactly one document, named
        // after that template and typed ppt.
        list.binding.rvTemplate.getChildAt(1).performClick()
        var url: String? = null
        waitUntil { openedEditor().also { url = it } != null }
        val doc = api.getDocList(user).data.single()
        assertEquals("产品发布会" to "ppt", doc.name to doc.fileType)
        assertTrue(url!!.contains("fileId=${doc.id}"))

        // With the server stopped, creating from the first template fails and the page shows its
        // error toast.
        StandInServer.stop()
        list.binding.rvTemplate.getChildAt(0).performClick()
        waitToast("新建文档出现异常")
    }

    @Test
    fun searchSpreadsHitsByTypeAndShowsEmptyViewsWithoutHits() {
        val search = open(TemplateSearchFragment::class.java).page<TemplateSearchFragment>()
        search.binding.etSearch.setText("总结")
        // IME_ACTION_SEARCH triggers the search as the keyboard's search key would; hits are split
        // into one list per type.
        search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val word = search.child<TemplateListFragment>()
        waitUntil { word.binding.rvTemplate.childCount == 1 }
        assertEquals(listOf("工作总结"), word.binding.rvTemplate.texts())
        search.binding.searchVp.setCurrentItem(2, false)
        // Page 2 is the PPT list. Every page is a TemplateListFragment, so it is found by its
        // "search_ppt" type.
        val ppt = search.child<TemplateListFragment>("search_ppt")
        waitUntil { ppt.binding.rvTemplate.childCount == 1 }
        assertEquals(listOf("工作总结汇报"), ppt.binding.rvTemplate.texts())

        // A query with no hits must clear the rows the PPT list already shows and reveal
        // emptyView, not keep the old results.
        search.binding.etSearch.setText("没有这个模板")
        search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { ppt.binding.emptyView.visibility == View.VISIBLE && ppt.binding.rvTemplate.childCount == 0 }
    }

    /**
     * Seeds one Word and one Excel document for this user and one Word document for another user
     * before the page opens. Lists are expected to show only the user's own documents, split by
     * type.
     */
    private fun docPage(): DocFragment = runBlocking {
        api.createDoc("周报", "word", user)
        api.createDoc("预算", "excel", user)
        api.createDoc("别人的", "word", "someone-else")
        open(DocFragment::class.java).page()
    }

    @Test
    fun documentsListedPerTypeAndRefreshed() = runBlocking {
        val page = docPage()
        val word = page.child<FileListFragment>()
        waitUntil { word.binding.rvFile.childCount == 1 }
        assertEquals(listOf("周报"), word.binding.rvFile.texts())
        api.createDoc("日报", "word", user)
        val refresh = word.binding.swipeRefresh
        // The refresh listener is private with no public trigger, so it is read by reflection and
        // called as a pull would call it. isRefreshing is set first so the test can wait for the
        // page to clear it when the reload ends.
        refresh.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitUntil { !word.binding.swipeRefresh.isRefreshing && word.binding.rvFile.childCount == 2 }
        // The document created later comes first, so the list is expected newest first.
        assertEquals(listOf("日报", "周报"), word.binding.rvFile.texts())

        page.binding.docVp.setCurrentItem(1, false)
        // docVp page 1 is the Excel list, found by its "excel" type argument.
        val excel = page.child<FileListFragment>("excel")
        waitUntil { excel.binding.rvFile.childCount == 1 }
        assertEquals(listOf("预算"), excel.binding.rvFile.texts())
    }

    @Test
    fun itemClickOpensTheDocumentOrToastsTheFailure() = runBlocking {
        val word = docPage().child<FileListFragment>()
        waitUntil { word.binding.rvFile.childCount == 1 }
        word.binding.rvFile.getChildAt(0).performClick()
        var url: String? = null
        waitUntil { openedEditor().also { url = it } != null }
        assertTrue(url!!.contains("fileId=${api.getDocList(user).data.single { it.name == "周报" }.id}"))

        // The document is deleted on the server while its row is still shown, so clicking the row
        // now gets the server's "does not exist" toast instead of an editor start.
        api.deleteDoc(DeleteRequest(api.getDocList(user).data.first { it.name == "周报" }.id, user))
        word.binding.rvFile.getChildAt(0).performClick()
        waitToast("文档不存在")
    }

    /**
     * Clicks the row's iv_menu and lets the dialog attach, then returns the most recently added
     * DialogFragment among the list's children.
     */
    private fun menu(list: FileListFragment, item: Int): DialogFragment {
        list.binding.rvFile.getChildAt(item).findViewById<View>(R.id.iv_menu).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return list.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
    }

    @Test
    fun deleteAfterConfirmReloadsTheList() {
        val word = docPage().child<FileListFragment>()
        waitUntil { word.binding.rvFile.childCount == 1 }
        menu(word, 0).requireDialog().findViewById<View>(R.id.tv_delete).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Delete does not act at once: it adds a second confirmation DialogFragment, which is now
        // the last child.
        val tip = word.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        tip.requireDialog().findViewById<View>(R.id.btn_confirm).performClick()
        waitToast("删除成功")
        // The only row is gone, and the reloaded list shows its empty view.
        waitUntil { word.binding.emptyView.visibility == View.VISIBLE && word.binding.rvFile.childCount == 0 }
    }

    @Test
    fun downloadSavesTheFileOrReportsTheFailure() = runBlocking {
        val word = docPage().child<FileListFragment>()
        waitUntil { word.binding.rvFile.childCount == 1 }
        menu(word, 0).requireDialog().findViewById<View>(R.id.tv_download).performClick()
        // The toast carries the saved path after a fixed prefix; the prefix is stripped to open
        // the file, whose expected content is the document name followed by a newline.
        waitUntil { ShadowToast.getTextOfLatestToast()?.startsWith("下载成功，文件保存在: ") == true }
        val saved = File(ShadowToast.getTextOfLatestToast().removePrefix("下载成功，文件保存在: "))
        assertEquals("周报\n", saved.readText())

        // The same menu action is then tried against a deleted document and against a stopped
        // server, and each failure must give its own toast.
        api.deleteDoc(DeleteRequest(api.getDocList(user).data.first { it.name == "周报" }.id, user))
        menu(word, 0).requireDialog().findViewById<View>(R.id.tv_download).performClick()
        waitToast("文件下载失败")

        StandInServer.stop()
        menu(word, 0).requireDialog().findViewById<View>(R.id.tv_download).performClick()
        waitToast("网络或下载异常")
    }

    // What the page's file chooser callback has received (empty: nothing yet)
    private var received: Array<Uri>? = arrayOf()

    /**
     * READ_EXTERNAL_STORAGE is granted only on request, so granted = false leaves the permission
     * to be asked for and refused by the caller.
     */
    private fun chooser(granted: Boolean): Activity {
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = open(WebDocFragment::class.java, bundleOf("EDITOR_URL" to "$server/wps/editor?fileId=1&token=t"))
        val web = activity.page<WebDocFragment>().binding.webView
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // PictureSelector ignores calls < 600 ms after start
        // Calls the chrome client as the page's file input would; whatever the app hands back ends
        // up in received.
        shadowOf(web).webChromeClient!!.onShowFileChooser(web, ValueCallback { received = it }, null)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun editorLoadsItsUrlAndHandsThePickedImageToThePage() {
        val activity = chooser(granted = true)
        assertEquals("$server/wps/editor?fileId=1&token=t", shadowOf(activity.page<WebDocFragment>().binding.webView).lastLoadedUrl)
        // Empty rather than null: nothing has been delivered yet, because the picker activity was
        // started instead.
        assertEquals(0, received!!.size)
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity",
            shadowOf(activity).nextStartedActivity.component!!.className)
        // Feeds a picked image through the selector's result listener as if it had been chosen in
        // the picker; its path becomes the single Uri given to the page.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia.generateLocalMedia("/sdcard/DCIM/a.png", "image/png")))
        assertEquals(listOf(Uri.parse("/sdcard/DCIM/a.png")), received!!.toList())
    }

    @Test
    fun refusedPermissionCancelsTheChooser() {
        val activity = chooser(granted = false)
        val request = shadowOf(activity).lastRequestedPermission
        // Answers the permission request with a denial; the app is expected to toast and give the
        // callback null, which cancels the chooser.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请授予权限才能使用此功能", ShadowToast.getTextOfLatestToast())
        assertNull(received)
    }

    @Test
    fun emptyEditorUrlToasts() {
        // With no EDITOR_URL, the toast is already shown once setup returns.
        open(WebDocFragment::class.java)
        assertEquals("文档链接加载失败", ShadowToast.getTextOfLatestToast())
    }
}
