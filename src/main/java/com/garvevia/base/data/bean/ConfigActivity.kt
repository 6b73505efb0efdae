/*
 * Plain record with a string id, a name and a remark, with no serialization annotations.
 */
package com.garvevia.base.data.bean

data class ConfigActivity(
    val id: String,
    val activity_name: String,
    val remark: String
)
