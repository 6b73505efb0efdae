/*
 * Tests PluginUpdater over HTTP. The first test uses StandInServer for both the plugin list and
 * the jar download; the second uses a local server whose list reply each case sets. check() runs
 * init again and returns the list handed to the listener.
 */
package com.belrenor

import org.robolectric.RuntimeEnvironment
import com.belrenor.config.SdkConfig
import com.belrenor.crypto.DataCipher
import com.belrenor.update.PluginFiles
import com.belrenor.update.PluginRegistry
import com.belrenor.update.PluginUpdater
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class PluginUpdaterTest {
    /**
     * Stops the shared StandInServer after each test, even a failed one.
     */
    @After fun stop() = StandInServer.stop()

    @Test fun loadsTheListedPluginsAndRejectsABadMd5() {
        val base = StandInServer.start()
        val context = RuntimeEnvironment.getApplication()
        SdkConfig.getInstance().init("app1", "key1")
        PluginRegistry.getInstance().register("adx")
        PluginRegistry.getInstance().register("pangle")
        val loaded = CountDownLatch(1)
        var plugins: List<PluginUpdater.PluginInfo>? = null
        // The latch turns the asynchronous callback into a wait of up to 20 s.
        PluginUpdater.getInstance().init(context) { plugins = it; loaded.countDown() }
        assertTrue(loaded.await(20, TimeUnit.SECONDS))

        // only the plugin with forbid == 2 is loaded; its jar is the served file
        assertEquals(listOf("adx-1.0.3"), plugins!!.map { it.version })
        val dir = PluginFiles.getPluginDir(context, "adx")
        assertEquals("adx plugin 1.0.3 classes", File(dir, "adx-1.0.3.jar").readText())
        // a second check lists the kept jar once
        assertEquals(listOf("adx-1.0.3"), check()!!.map { it.version })

        // Describes a newer version that points at the served jar, which is 24 bytes like the text
        // adx plugin 1.0.3 classes, with an md5 that does not match it.
        val bad = JSONObject().put("update_ver", "adx-1.0.4").put("forbid", 2).put("dl_url", "$base/plugin/file/adx-1.0.3.jar")
            .put("md5", "0123456789abcdef0123456789abcdef").put("file_size", 24)
        PluginUpdater.getInstance().loadPlugin(bad)
        val tmp = File(dir, "adx-1.0.4.tmp")
        val until = System.currentTimeMillis() + 10_000
        // Waits for the .tmp file to reach file_size 24, then 500 ms more; the .tmp must keep all
        // 24 bytes and no 1.0.4 jar may appear.
        while (tmp.length() < 24 && System.currentTimeMillis() < until) Thread.sleep(50)
        Thread.sleep(500)
        assertEquals(24, tmp.length())
        assertFalse(File(dir, "adx-1.0.4.jar").exists())
    }

    @Test fun everyListAnswerReachesTheListener() {
        var reply = ""
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/plugin/list") { ex ->
            val bytes = reply.toByteArray()
            // A length of -1 sends no body, so the client sees an empty response.
            ex.sendResponseHeaders(200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        val before = System.getProperty("wosjwd.server")
        // Routes the list request to this server through the wosjwd.server property; the finally
        // block restores the earlier value or clears it.
        System.setProperty("wosjwd.server", "http://127.0.0.1:${server.address.port}")
        try {
            SdkConfig.getInstance().init("app1", "key1")
            PluginRegistry.getInstance().register("adx")
            // failed answers: null
            for (failed in listOf("", "{\"code\":200,\"data\":\"not encrypted\"}", "{\"code\":500,\"message\":\"busy\"}")) {
                reply = failed
                // The reply string doubles as the failure message. An empty body, unencrypted data
                // and code 500 are each expected to give null.
                assertEquals(failed, null, check())
            }
            // no plugin to load, or none with a download URL: an empty list
            for (items in listOf("[]", "[{\"update_ver\":\"adx-2.0.0\",\"forbid\":2,\"dl_url\":\"\"}]")) {
                // A success reply wraps DataCipher-encrypted pg_items JSON in data. An empty
                // array, or an item with an empty dl_url, gives an empty list rather than null.
                reply = "{\"code\":200,\"data\":\"" + DataCipher.encrypt("{\"pg_items\":$items}") + "\"}"
                assertEquals(items, emptyList<PluginUpdater.PluginInfo>(), check())
            }
        } finally {
            if (before == null) System.clearProperty("wosjwd.server") else System.setProperty("wosjwd.server", before)
            server.stop(0)
        }
    }

    private fun check(): List<PluginUpdater.PluginInfo>? {
        val loaded = CountDownLatch(1)
        var plugins: List<PluginUpdater.PluginInfo>? = null
        PluginUpdater.getInstance().init(RuntimeEnvironment.getApplication()) { plugins = it; loaded.countDown() }
        assertTrue(loaded.await(10, TimeUnit.SECONDS))
        return plugins
    }
}
