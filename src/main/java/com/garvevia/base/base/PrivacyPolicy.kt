/*
 * Suspends until the privacy dialog's flow completes, running StartupFlow in the activity's
 * lifecycleScope for each value emitted.
 */
package com.garvevia.base.base

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.callbackFlow

/**
 * 首次启动：展示隐私政策，同意后进入启动流程，不同意则退出
 */
suspend fun showPrivacyPolicy(activity: BaseSplashActivity) {
    callbackFlow<Any?> { PrivacyDialogFlow(activity).run(this) }
        .collect { StartupFlow(activity)(activity.lifecycleScope) }
}
