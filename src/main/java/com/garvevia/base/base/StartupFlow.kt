/*
 * Runs the startup chain from a single seed value through the channel check, apps and splash
 * callback stages. flatMapConcat applies each stage to every value the previous stage emits, one
 * at a time, and collect suspends until everything finishes.
 */
package com.garvevia.base.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flatMapConcat

class StartupFlow(val activity: BaseSplashActivity)  : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flowOf(1)
            .flatMapConcat(ChannelCheckFlow(activity))
            .flatMapConcat(AppsFlow(activity))
            .flatMapConcat(SplashCallbackFlow(activity))
            .collect()
    }
}
