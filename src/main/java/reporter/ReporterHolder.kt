package reporter

import android.content.Context

// 崩溃上报的统计与上下文
object ReporterHolder {
    @JvmField
    val statistics = Statistics()

    @JvmField
    var context: Context? = null

    class Statistics {
        @Volatile
        var crashUploads = 0

        @Synchronized
        fun uploadCrash() {
            crashUploads++
        }
    }
}
