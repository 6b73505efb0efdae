package com.garvevia.base.base

/**
 * 进程内共享的键值
 */
object SharedState {
    @JvmField
    val values = mutableMapOf<String, Any?>()
}
