/*
 * Wraps the app-list load as a step of type suspend (Int) -> Flow<Int>, whose flow emits 1 once
 * and then completes; the integer argument is not used.
 */
package com.garvevia.base.base

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

class AppsFlow(private val activity: BaseSplashActivity) : suspend (Int) -> Flow<Int> {
    override suspend fun invoke(i:Int): Flow<Int> = callbackFlow {
        // without cached apps wait for the load, otherwise refresh them in the background
        if(com.bumptech.glide.c.e(activity).getString("apps", null).isNullOrEmpty()){
            AppsLoadingFlow.loadApps(activity)
        }else{
            // GlobalScope keeps this refresh running after the flow closes, so the emit below does
            // not wait for it.
            GlobalScope.launch {
                AppsLoadingFlow.loadApps(activity)
            }
        }
        trySendBlocking(1)
        close()
        awaitClose()
    }
}
