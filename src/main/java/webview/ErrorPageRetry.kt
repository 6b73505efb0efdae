/*
 * Holds the error view and a Host that wraps the WebView.
 */
package webview

import android.view.View
import android.webkit.WebView

// 网页加载失败页：重试时隐藏错误页并重新加载
class ErrorPageRetry(@JvmField val errorView: View, @JvmField val host: Host) {
    class Host(@JvmField val webView: WebView)
}
