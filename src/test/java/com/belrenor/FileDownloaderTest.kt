/*
 * Runs FileDownloader against a local HTTP server that sends a 300,000-byte body in 20,000-byte
 * pieces. The cases are a two-thread ranged download, resuming from part files, a missing URL,
 * restarting after a failed preparation or a failed part, and a stalled read. Result counts a
 * latch down on each finish or error, and download() advances Robolectric's clock while it waits
 * so the timed progress reports can fire.
 */
package com.belrenor

import android.util.SparseIntArray
import com.belrenor.download.DownloadListener
import com.belrenor.download.FileDownloader
import com.belrenor.util.PartFileNames
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class FileDownloaderTest {
    @get:Rule val tmp = TemporaryFolder()
    /**
     * Byte i is i*31 mod 251, so the content varies along the file: byte 300 is 9300 mod 251 = 13.
     */
    private val body = ByteArray(300_000) { (it * 31 % 251).toByte() }
    private lateinit var server: HttpServer
    private lateinit var base: String
    /**
     * Stays closed until close(), which keeps the /stall exchange open without sending more.
     */
    private val release = CountDownLatch(1)

    // Serves body at /file honouring "Range: bytes=a-b", slowly enough for progress reports; /stall sends a first
    // piece of it and then nothing until the test ends; other paths are 404.
    @Before fun serve() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // A cached pool lets the stalled exchange and both part requests be served at the same
        // time.
        server.executor = Executors.newCachedThreadPool()
        server.createContext("/") { ex ->
            if (ex.requestURI.path == "/stall") {
                ex.sendResponseHeaders(200, body.size.toLong())
                ex.responseBody.write(body, 0, 20_000)
                ex.responseBody.flush()
                release.await(10, TimeUnit.SECONDS)
                ex.close()
                return@createContext
            }
            if (ex.requestURI.path != "/file") { ex.sendResponseHeaders(404, -1); ex.close(); return@createContext }
            val range = ex.requestHeaders.getFirst("Range")?.removePrefix("bytes=")?.split("-")
            val from = range?.get(0)?.toInt() ?: 0
            // An open range such as bytes=150000- runs to the last byte, 299999; with no Range
            // header the whole body goes out with status 200.
            val to = range?.get(1)?.takeIf { it.isNotEmpty() }?.toInt() ?: (body.size - 1)
            ex.responseHeaders.add("Accept-Ranges", "bytes")
            // The length is to - from + 1; for example, bytes=0-149999 gives 150000.
            ex.sendResponseHeaders(if (range != null) 206 else 200, (to - from + 1).toLong())
            ex.responseBody.use { out ->
                var i = from
                // The full body takes 15 pieces with an 80 ms pause after each, so about 1.2 s in
                // all.
                while (i <= to) { val n = minOf(20_000, to - i + 1); out.write(body, i, n); out.flush(); i += n; Thread.sleep(80) }
            }
        }
        server.start()
        base = "http://127.0.0.1:${server.address.port}"
    }

    @After fun close() {
        release.countDown()
        // Calling countDown first lets a stalled handler return before the server stops.
        server.stop(0)
    }

    /**
     * A count of 2 lets a test start twice and wait for both outcomes.
     */
    private class Result(count: Int = 1) : DownloadListener {
        val done = CountDownLatch(count)
        var progress = 0L
        var finished: String? = null
        var error: FileDownloader.ErrorType? = null
        override fun onStateChanged(state: FileDownloader.DownloadState) {}
        override fun onError(url: String, errorType: FileDownloader.ErrorType, message: String) { error = errorType; done.countDown() }
        override fun onProgress(current: Long, partProgress: SparseIntArray, total: Long) { progress = current }
        override fun onLoading(loaded: Int, total: Long, threadCount: Int) {}
        override fun onFinished(url: String, filePath: String) { finished = filePath; done.countDown() }
    }

    private fun download(url: String, path: String, total: Long): Result {
        val result = Result()
        FileDownloader.Builder().withUrl(url).withFilePath(path).withAcceptRanges(true).withTotalLength(total)
            .withThreadCount(2).withExecutor(Executors.newCachedThreadPool()).withListener(result).build().start()
        // the progress reports are posted 500 ms apart on the downloader's own looper: let its clock run
        val until = System.currentTimeMillis() + 20_000
        // Advances the clock 200 ms for each 50 ms wait, within 20 s of wall time; the next
        // assertion fails if neither a finish nor an error came.
        while (!result.done.await(50, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < until) ShadowSystemClock.advanceBy(Duration.ofMillis(200))
        assertEquals(0, result.done.count)
        return result
    }

    @Test fun rangedDownloadWithTwoThreadsWritesTheWholeFile() {
        val path = File(tmp.root, "a.bin").path
        val result = download("$base/file", path, body.size.toLong())
        assertEquals(path, result.finished)
        assertArrayEquals(body, File(path).readBytes())
        assertTrue(result.progress > 0)
        // Part file 0 is expected to be gone once the download finishes.
        assertTrue(!File(PartFileNames.partPath(path, 0)).exists())
    }

    @Test fun resumesFromExistingPartFiles() {
        val path = File(tmp.root, "b.bin").path
        // Part 0 holds the first 70,000 bytes. Part 1 holds 10,000 bytes from offset 150,000,
        // which is where the second part starts when 300,000 bytes are split over two threads.
        File(PartFileNames.partPath(path, 0)).writeBytes(body.copyOfRange(0, 70_000))
        File(PartFileNames.partPath(path, 1)).writeBytes(body.copyOfRange(150_000, 160_000))
        val result = download("$base/file", path, body.size.toLong())
        assertEquals(path, result.finished)
        assertArrayEquals(body, File(path).readBytes())
    }

    @Test fun missingUrlReportsTheError() {
        // A 404 path with a total length of 0, so only onError should count the latch down.
        val result = download("$base/missing", File(tmp.root, "c.bin").path, 0)
        assertEquals(null, result.finished)
        assertTrue(result.error != null)
    }

    @Test fun aFailedPreparationCanBeStartedAgain() {
        val result = Result(2)
        val downloader = FileDownloader.Builder().withUrl("$base/missing").withFilePath(File(tmp.root, "d.bin").path)
            .withExecutor(Executors.newCachedThreadPool()).withListener(result).build()
        downloader.start()
        val until = System.currentTimeMillis() + 10_000
        // Waits for the first outcome, then starts the same instance again and needs a second
        // outcome.
        while (result.done.count == 2L && System.currentTimeMillis() < until) Thread.sleep(20)
        downloader.start()
        assertTrue(result.done.await(10, TimeUnit.SECONDS))
    }

    @Test fun aFailedPartLeavesTheStateErrorAndCanBeStartedAgain() {
        val result = Result(2)
        // Binds a socket and closes it at once to get a port that most likely refuses connections.
        val closedPort = java.net.ServerSocket(0).use { it.localPort }
        val executor = Executors.newSingleThreadExecutor()
        val downloader = FileDownloader.Builder().withUrl("http://127.0.0.1:$closedPort/file").withFilePath(File(tmp.root, "f.bin").path)
            .withAcceptRanges(true).withTotalLength(1000).withThreadCount(2).withConnectTimeout(5000)
            .withExecutor(executor).withListener(result).build()
        downloader.start()
        val until = System.currentTimeMillis() + 10_000
        while (result.done.count == 2L && System.currentTimeMillis() < until) Thread.sleep(20)
        // An empty task on the single-thread executor ends only after the earlier tasks, so the
        // state read next has settled.
        executor.submit {}.get(10, TimeUnit.SECONDS)
        assertEquals(FileDownloader.DownloadState.ERROR, downloader.state)
        downloader.start()
        assertTrue(result.done.await(10, TimeUnit.SECONDS))
    }

    @Test fun aStalledTransferTimesOut() {
        val result = Result()
        // No ranges here; the 500 ms timeout is expected to also end a read that stops after
        // 20,000 bytes, reported as HTTP_TIMEOUT.
        FileDownloader.Builder().withUrl("$base/stall").withFilePath(File(tmp.root, "e.bin").path).withTotalLength(body.size.toLong())
            .withConnectTimeout(500).withExecutor(Executors.newCachedThreadPool()).withListener(result).build().start()
        assertTrue(result.done.await(5, TimeUnit.SECONDS))
        assertEquals(FileDownloader.ErrorType.HTTP_TIMEOUT, result.error)
    }
}
