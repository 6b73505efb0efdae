package com.garvevia.base.ad

import com.garvevia.base.base.BaseSplashActivity

/**
 * 开屏广告的加载方式（AnyThink 的 [SplashAdManager]，或存在时的 GroMore 实现）
 */
interface IAdConfig {

    // 从第 index 个广告位开始加载冷启动开屏广告
    fun loadSplashAd(baseSplashActivity: BaseSplashActivity, index: Int)

    // 从后台返回时的开屏广告
    fun loadBgSplashAd(baseSplashActivity: BaseSplashActivity)
}
