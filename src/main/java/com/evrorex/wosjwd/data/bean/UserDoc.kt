/*
 * One server-listed user document: id, type, download URL, version, size, owner, modifier and
 * timestamps as strings.
 */
package com.evrorex.wosjwd.data.bean

data class UserDoc(
    val id: Long,
    val name: String,
    val fileType: String,
    val downloadUrl: String,
    val version: Int,
    val size: Long,
    val userId: String,
    val modifierId: String,
    val createTime: String,
    val modifyTime: String
)
