/*
 * Global lookups for the running BaseApp, the ConfigRepository and the channel name-to-ID table
 * that BaseApp.getChannelId reads.
 */
package com.garvevia.base.base

import com.garvevia.base.config.ConfigRepository
import injection.SingletonComponentImpl
import util.DependencyLocator

object AppConstants {

    val application: BaseApp
        get() = BaseApp.instance

    /**
     * Resolved through DependencyLocator on every read; nothing is kept here.
     */
    val config: ConfigRepository
        get() = DependencyLocator.get(application, SingletonComponentImpl::class.java).configRepositoryProvider.get()

    // 渠道名 -> 渠道 ID
    val configMap: Map<String, Int> = mapOf("official" to 0, "test" to 1, "ads" to 2, "huawei" to 9)
}
