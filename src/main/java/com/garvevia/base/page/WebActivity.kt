/*
 * Shows the page named by the URL argument in a WebView, with a progress bar and the page title in
 * the toolbar. Settings and both clients are applied before loadUrl, so the first load already
 * uses them.
 */
package com.garvevia.base.page

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.garvevia.base.data.net.ServerSettingInterceptor
import com.garvevia.base.databinding.ActivityWebBinding
import dagger.hilt.android.AndroidEntryPoint

/** 网页页面: 显示参数 [URL] 的网址, 标题取网页标题 */
@AndroidEntryPoint
class WebActivity : Hilt_WebActivity<ActivityWebBinding>() {
    /**
     * Read only once, in onViewCreated, so changing it later does not affect the current view.
     */
    @JvmField
    var debugEnabled = false

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireBinding()
        // This switch is static and applies to every WebView in the process, not just this one.
        WebView.setWebContentsDebuggingEnabled(debugEnabled)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = WebViewClient()
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.progress.progress = newProgress
                // Example: at progress 40 the bar stays visible; at 100 it is hidden.
                binding.progress.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                binding.toolbar.title = title
            }
        }
        // requireArguments throws when no arguments were set; a missing URL key becomes an empty
        // string before routing.
        binding.webView.loadUrl(ServerSettingInterceptor.route(requireArguments().getString(URL).orEmpty()))
    }

    companion object {
        const val URL = "url"
    }
}
