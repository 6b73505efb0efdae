/*
 * Carries one document's ids, token, office type, name and editor URL.
 */
package com.evrorex.wosjwd.data.bean

data class DocDetail(
    val appId: String,
    val fileId: String,
    val token: String,
    val officeType: String,
    val fileName: String,
    val editorUrl: String
)
