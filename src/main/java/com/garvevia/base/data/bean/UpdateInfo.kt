/*
 * Describes an app update by version, channel, status, optional url and text.
 */
package com.garvevia.base.data.bean

data class UpdateInfo(
    val version_name: String,
    val version_code: Int,
    val channel_name: String,
    val status: Int,
    val url: String?,
    val content: String?
)
