/*
 * Records the time whenever the observed lifecycle stops. On the next start it relaunches
 * SplashActivity with the background splash action, but only if the app was away longer than the
 * bg_splash_ad config value in seconds and that ad switch is on. Nothing is launched on the first
 * start, while lastStopTime is still 0, or when a SplashActivity is already among the app's
 * activities.
 */
package com.garvevia.base.base

import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.garvevia.base.config.ConfigRepository
import com.garvevia.base.di.AppComponent
import com.evrorex.wosjwd.module.main.SplashActivity
import injection.AppEntryPoint
import util.DependencyLocator

class BackgroundReturnObserver(private val app: BaseApp) : DefaultLifecycleObserver {
    private val config: ConfigRepository =
        (DependencyLocator.get(BaseApp.application, AppComponent::class.java) as AppEntryPoint).configRepositoryProvider.get()
    private var lastStopTime = 0L
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        if (lastStopTime != 0L){
            val splash  = app.activities.firstOrNull { it.javaClass == SplashActivity::class.java }
            if (splash == null){ // 在此时判断后台时长
                val backTime = System.currentTimeMillis() - lastStopTime
                // Example: with a config value of 30, an absence of 31000 ms passes and one of
                // 30000 ms does not.
                if (backTime > config.getConfigInt("bg_splash_ad") * 1000 && config.shouldShowAd("bg_splash_ad")){
                    // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the
                    // application context, not from an activity.
                    app.startActivity(
                        Intent(app, SplashActivity::class.java)
                            .setAction(BaseSplashActivity.BG_SPLASH_ACTION)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
            }
        }
    }
    override fun onStop(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStop(owner)
        lastStopTime = System.currentTimeMillis()
    }
}
