/*
 * Runs InitSdkTask, emits a single value and closes the channel, so awaitClose returns at once and
 * the flow ends after one item.
 */
package com.garvevia.base.base

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * 启动流程的最后一步：初始化 SDK 并加载开屏广告
 */
class SplashCallbackProducer(val activity: BaseSplashActivity) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(p1: ProducerScope<Any?>) {
        InitSdkTask(activity).run()
        p1.trySend(1)
        p1.close()
        p1.awaitClose()
    }
}
