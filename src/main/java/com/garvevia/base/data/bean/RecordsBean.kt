package com.garvevia.base.data.bean

/**
 * 分页列表
 */
data class RecordsBean<T>(
    val records: List<T>,
    val total: Int,
    val size: Int,
    val current: Int
)
