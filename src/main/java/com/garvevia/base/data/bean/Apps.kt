package com.garvevia.base.data.bean

/**
 * @Description: 应用数据 映射
 */
data class Apps(
    val id: Int,
    val app_code: String,
    val project_id: Int,
    val company_id: Int,
    val ou: Int?
)
