package com.garvevia.base.data.net

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The setting: when the system property `wosjwd.server` names a server (e.g. http://127.0.0.1:8090), every request
 * goes to it with its own path and query; without it requests go where the code names.
 */
class ServerSettingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val url = route(chain.request().url)
        // When the URL is unchanged, the original request goes on as is and no new Request is
        // built.
        return chain.proceed(if (url == chain.request().url) chain.request() else chain.request().newBuilder().url(url).build())
    }

    companion object {
        fun route(url: HttpUrl): HttpUrl {
            // toHttpUrl throws IllegalArgumentException if the property is set to something that
            // is not an http(s) URL, so every request then fails.
            val server = System.getProperty("wosjwd.server")?.toHttpUrl() ?: return url
            // Only scheme, host and port are replaced; the request keeps its path, query and
            // fragment. Any path in the property is dropped.
            return url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
        }

        // The same for a URL string (a page a WebView loads); strings that are no http(s) URL stay as they are
        @JvmStatic
        fun route(url: String): String = url.toHttpUrlOrNull()?.let { route(it).toString() } ?: url
    }
}
