package com.belrenor

import org.robolectric.RuntimeEnvironment
import com.belrenor.config.SdkConfig
import com.belrenor.update.PluginFiles
import com.belrenor.update.PluginRegistry
import com.belrenor.update.PluginUpdater
import java.io.File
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
    @After fun stop() = StandInServer.stop()

    @Test fun loadsTheListedPluginsAndRejectsABadMd5() {
        val base = StandInServer.start()
        val context = RuntimeEnvironment.getApplication()
        SdkConfig.getInstance().init("app1", "key1")
        PluginRegistry.getInstance().register("adx")
        PluginRegistry.getInstance().register("pangle")
        val loaded = CountDownLatch(1)
        var plugins: List<PluginUpdater.PluginInfo>? = null
        PluginUpdater.getInstance().init(context) { plugins = it; loaded.countDown() }
        assertTrue(loaded.await(20, TimeUnit.SECONDS))

        // only the plugin with forbid == 2 is loaded; its jar is the served file
        assertEquals(listOf("adx-1.0.3"), plugins!!.map { it.version })
        val dir = PluginFiles.getPluginDir(context, "adx")
        assertEquals("adx plugin 1.0.3 classes", File(dir, "adx-1.0.3.jar").readText())

        val bad = JSONObject().put("update_ver", "adx-1.0.4").put("forbid", 2).put("dl_url", "$base/plugin/file/adx-1.0.3.jar")
            .put("md5", "0123456789abcdef0123456789abcdef").put("file_size", 24)
        PluginUpdater.getInstance().loadPlugin(bad)
        val tmp = File(dir, "adx-1.0.4.tmp")
        val until = System.currentTimeMillis() + 10_000
        while (tmp.length() < 24 && System.currentTimeMillis() < until) Thread.sleep(50)
        Thread.sleep(500)
        assertEquals(24, tmp.length())
        assertFalse(File(dir, "adx-1.0.4.jar").exists())
    }
}
