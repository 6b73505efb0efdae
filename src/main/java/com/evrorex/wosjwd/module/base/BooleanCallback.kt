package com.evrorex.wosjwd.module.base

// 激励视频等的结果回调: true 表示获得奖励
fun interface BooleanCallback {
    /**
     * Single abstract method, so a Kotlin lambda can be passed where this type is expected.
     */
    fun invoke(value: Boolean)
}
