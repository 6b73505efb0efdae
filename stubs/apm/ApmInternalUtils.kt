// Stand-in for the APMPlus SDK's internal upload helper (ByteDance APM, not served): loadUrl(url, body, compress)
// keeps what would be posted to the APM collector in posted instead of sending it.
package apm

object ApmInternalUtils {
    @JvmField
    val posted = ArrayList<Pair<String, String>>()

    @JvmStatic
    fun loadUrl(url: String, body: String, compress: Boolean) {
        synchronized(posted) { posted.add(url to body) }
    }
}
