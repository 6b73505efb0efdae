/*
 * The page's file callback is stored on the fragment before the permission request, so
 * WebDocChooserCallback can answer it later. Each chooser request registers a new permission
 * launcher under a fixed key.
 */
package com.baidu.oauth.sdkbqt.auth

import android.Manifest
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.evrorex.wosjwd.module.web.WebDocChooserCallback
import com.evrorex.wosjwd.module.web.WebDocFragment

/**
 * 编辑器网页的 WebChromeClient (kind 2, target 为 WebDocFragment): 网页选择文件时先申请读取权限,
 * 结果交给 WebDocChooserCallback
 */
class o(private val kind: Int, private val target: Any) : WebChromeClient() {

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams?,
    ): Boolean {
        val fragment = target as WebDocFragment
        fragment.filePathCallback = filePathCallback
        val permission = Manifest.permission.READ_EXTERNAL_STORAGE
        // lateinit lets the result lambda refer to its own launcher, so the launcher unregisters
        // itself after its single result.
        lateinit var launcher: ActivityResultLauncher<String>
        launcher = fragment.requireActivity().activityResultRegistry
            .register("web_doc_file_chooser", ActivityResultContracts.RequestPermission()) { granted ->
                launcher.unregister()
                WebDocChooserCallback(fragment).invoke(listOf(permission), granted)
            }
        launcher.launch(permission)
        // Returning true tells the WebView that the chooser is handled and the stored callback
        // will be answered.
        return true
    }
}
