/*
 * Shows a ChannelConfigDialog inside a callbackFlow producer. It first registers a fragment result
 * listener under the dialog's tag, then awaitClose suspends until that listener sends a value and
 * closes.
 */
package com.garvevia.base.base

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class ChannelDialogProducer(val activity: BaseSplashActivity)  : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(p1: ProducerScope<Any?>) {
        var fragment = ChannelConfigDialog()
        activity.supportFragmentManager.setFragmentResultListener("ChannelConfigDialog", activity, ResultChannelCallback(p1))
        fragment.show(activity.supportFragmentManager, "ChannelConfigDialog")
        p1.awaitClose()
    }

}
