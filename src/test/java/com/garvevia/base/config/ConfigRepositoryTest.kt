/*
 * Refreshes the config repository from StandInServer, then checks the ad switches and integer
 * settings it answers, the default for an unknown key, and that a blocked device id turns ads off.
 * DeviceIdHolder.deviceId is shared static state, so it is saved per instance and put back after
 * each test.
 */
package com.garvevia.base.config

import com.garvevia.base.data.net.DeviceIdHolder
import injection.SingletonComponentImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer
import util.DependencyLocator

@RunWith(RobolectricTestRunner::class)
class ConfigRepositoryTest {
    /**
     * Read when the test instance is built, before any test changes it, so stop can restore it.
     */
    private val deviceId = DeviceIdHolder.deviceId

    @Before
    fun startServer() {
        StandInServer.start()
    }

    @After
    fun stop() {
        StandInServer.stop()
        DeviceIdHolder.deviceId = deviceId
    }

    private fun refreshed() = DependencyLocator.get(RuntimeEnvironment.getApplication(), SingletonComponentImpl::class.java)
        .configRepositoryProvider.get().also { runBlocking { it.refresh(true) } }

    @Test
    fun switchesComeFromTheChannelsServiceConfigs() {
        val config = refreshed()

        assertTrue(config.shouldShowAd("splash_ad"))
        assertEquals(30, config.getConfigInt("bg_splash_ad"))
        assertFalse(config.shouldShowAd("reward_ad"))
        // A key StandInServer never sends reads as 0.
        assertEquals(0, config.getConfigInt("unknown"))
        assertTrue(ConfigRepository.isOnline)
    }

    @Test
    fun blacklistedDeviceGetsNoAds() {
        DeviceIdHolder.deviceId = "blocked-device-0001"
        assertFalse(refreshed().shouldShowAd("splash_ad"))
    }
}
