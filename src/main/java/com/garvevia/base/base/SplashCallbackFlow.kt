/*
 * Ignores its Int argument and returns a callbackFlow driven by SplashCallbackProducer for the
 * activity.
 */
package com.garvevia.base.base

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class SplashCallbackFlow(val activity: BaseSplashActivity)  : suspend (Int) -> Flow<Any?>{
    override suspend fun invoke(p1: Int): Flow<Any?> = callbackFlow(SplashCallbackProducer(activity))

}
