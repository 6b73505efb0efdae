/*
 * Shows the splash screen. After setting its layout it checks the READ_AND_AGREE flag, and shows
 * the privacy policy if the user has not agreed. Otherwise it loads the background-return ad when
 * started with BG_SPLASH_ACTION, or runs StartupFlow for a normal launch. Subclasses supply the
 * layout, the ad container, the placement ids with a per-index enable check, and skipSplash, which
 * the ad manager calls when the placements run out.
 */
package com.garvevia.base.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.garvevia.base.ad.IAdConfig
import com.garvevia.base.config.ConfigRepository
import com.garvevia.base.data.net.ApiService
import kotlinx.coroutines.launch

@SuppressLint("CustomSplashScreen")
abstract class BaseSplashActivity : BaseActivity() {

    lateinit var serviceConfig:ConfigRepository
    lateinit var baseApi:ApiService
    /**
     * Must be assigned before onCreate reaches loadBgSplashAd, or reading this lateinit throws.
     */
    lateinit var iAdConfig: IAdConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        com.bumptech.glide.e_2.i(this)
        setContentView(layoutId)
        val readAndAgree = com.bumptech.glide.c.e(this).getBoolean("READ_AND_AGREE", false)
        if (readAndAgree) {
            // 后台启动的开屏广告
            if (intent.action == BG_SPLASH_ACTION){
                iAdConfig.loadBgSplashAd(this)
            }else {
                lifecycleScope.launch {
                    // 加载广告
                    StartupFlow(this@BaseSplashActivity)(this)
                }
            }
        } else {
            lifecycleScope.launch {
                showPrivacyPolicy(this@BaseSplashActivity)
            }
        }
    }

    abstract val layoutId: Int

    abstract val splashContainer: ViewGroup

    abstract val placementIds: Array<String>

    abstract fun isPlacementEnabled(index: Int): Boolean

    abstract fun skipSplash()

    companion object {
        val BG_SPLASH_ACTION = BaseApp.instance.packageName+".bg_splash_ad"
    }
}
