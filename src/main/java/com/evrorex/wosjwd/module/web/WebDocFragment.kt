/*
 * Shows a document editor page in a WebView, using the URL kept in the view model's saved state.
 * onViewCreated binds the fragment and view model to the layout, configures the WebView and
 * installs a chrome client. It then loads the URL, or shows a toast if the URL is empty.
 * filePathCallback holds the page's pending file-chooser request until it is answered.
 */
package com.evrorex.wosjwd.module.web

import android.annotation.SuppressLint
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.fragment.app.viewModels
import com.baidu.oauth.sdkbqt.auth.o
import com.evrorex.wosjwd.databinding.FragmentWebDocBinding
import com.garvevia.base.di.AppComponent
import dagger.hilt.android.AndroidEntryPoint
import util.DependencyLocator
import util.ToastUtil

@AndroidEntryPoint class WebDocFragment : Hilt_WebDocFragment<FragmentWebDocBinding, WebDocViewModel>() {
    override val viewModel: WebDocViewModel by viewModels()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.page = this
        binding.viewModel = viewModel
        try {
            // Remote debugging of web content is on only when the app component's loggable()
            // returns true.
            WebView.setWebContentsDebuggingEnabled(DependencyLocator.get(requireContext(), AppComponent::class.java).loggable())
            binding.webView.setBackgroundColor(Color.WHITE)
            // A blank page on a white background is shown until the real URL loads.
            binding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            val settings = binding.webView.settings
            settings.javaScriptEnabled = true
            settings.allowFileAccess = true
            settings.domStorageEnabled = true
            settings.databaseEnabled = true
            // Pages from file URLs may still load, but their scripts cannot read other files or
            // other origins.
            settings.allowFileAccessFromFileURLs = false
            settings.allowUniversalAccessFromFileURLs = false
            // 这个比较重要, 如果不交个WebChromeClient就无法唤醒文件选择器, 无法上传照片
            binding.webView.webChromeClient = o(2, this)
            // A null value becomes empty, so a missing URL also takes the toast branch.
            val editorUrl = viewModel.editorUrl.value.orEmpty()
            if (editorUrl.isNotEmpty()) {
                binding.webView.loadUrl(editorUrl)
            } else {
                ToastUtil.showToast(this, "文档链接加载失败")
            }
        } catch (e: Exception) {
            e.toString()
        }
    }
    /**
     * WebDocChooserCallback answers this with null and resets it when permission is denied.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
}
