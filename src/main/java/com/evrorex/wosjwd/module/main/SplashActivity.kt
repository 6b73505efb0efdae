/*
 * Supplies BaseSplashActivity with its layout, ad container and two placement ids, tried in the
 * order listed. Every placement is gated by the "splash_ad" flag from serviceConfig, and skipping
 * moves on to MainActivity.
 */
package com.evrorex.wosjwd.module.main

import android.content.Intent
import android.view.ViewGroup
import com.evrorex.wosjwd.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    override val layoutId: Int = R.layout.activity_splash

    override val splashContainer: ViewGroup
        get() = findViewById(R.id.splash_container)

    // 开屏广告位，按顺序依次尝试
    override val placementIds: Array<String> = arrayOf("b_splash_main", "b_splash_backup")

    /**
     * index is ignored, so both placements get the same answer from the one flag.
     */
    override fun isPlacementEnabled(index: Int): Boolean = serviceConfig.shouldShowAd("splash_ad")

    override fun skipSplash() {
        startActivity(Intent(this, MainActivity::class.java))
        // finish() removes the splash screen, so Back from MainActivity does not return to it.
        finish()
    }
}
