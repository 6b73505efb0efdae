/*
 * Picks the next startup step from the channel that UMUtils.getChannelByXML returns: the "test"
 * channel gets a flow driven by ChannelDialogProducer, and any other channel gets a flow that
 * emits 1 at once.
 */
package com.garvevia.base.base

import com.umeng.commonsdk.utils.UMUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOf

class ChannelCheckFlow(private val activity: BaseSplashActivity) : suspend (Int) -> Flow<Int> {
    override suspend fun invoke(i: Int): Flow<Int> {
        val channel =
            UMUtils.getChannelByXML(activity.application as BaseApp)
        if (channel == "test") {
            return callbackFlow(block = ChannelDialogProducer(activity)) as Flow<Int>
        }
        return flowOf(1)
    }
}
