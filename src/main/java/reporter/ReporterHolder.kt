/*
 * Counts crash uploads in one shared Statistics object. Increments are synchronized, and the
 * volatile field lets other threads read the count without locking.
 */
package reporter

// 崩溃上报的统计
object ReporterHolder {
    @JvmField
    val statistics = Statistics()

    class Statistics {
        @Volatile
        var crashUploads = 0

        @Synchronized
        fun uploadCrash() {
            crashUploads++
        }
    }
}
