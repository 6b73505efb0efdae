/*
 * Returns early when the switch for the key is off. Otherwise it resolves a Context from the
 * lifecycle owner and starts the auto-loading interstitial SDK with one placement. Its listener
 * gets a mutable show flag that starts as true, the owner, and the app component looked up from
 * the application context.
 */
package ads

import androidx.lifecycle.LifecycleOwner
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.garvevia.base.ad.InterstitialAutoLoadListener
import com.garvevia.base.ad.SplashAdManager
import com.garvevia.base.di.AppComponent
import com.garvevia.base.util.LifecycleContextResolver
import kotlin.jvm.internal.Ref
import util.DependencyLocator

/**
 * 进入页面时弹出一次插屏广告（开关 [key] 打开时）
 */
object AdLauncher {
    fun show(owner: LifecycleOwner, key: String) {
        if (!SplashAdManager.isSwitchEnabled(key)) {
            return
        }
        val context = LifecycleContextResolver.getContext(owner)
        // The flag is a shared mutable holder, so the listener can change the same value later.
        val shouldShow = Ref.BooleanRef().apply { element = true }
        ATInterstitialAutoAd.init(
            context,
            arrayOf("YOUR_INTERSTITIAL_PLACEMENT_ID"),
            InterstitialAutoLoadListener(
                shouldShow, owner,
                DependencyLocator.get(context.applicationContext, AppComponent::class.java)
            )
        )
    }
}
