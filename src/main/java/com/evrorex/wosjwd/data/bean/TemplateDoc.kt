/*
 * Describes one template file: name, storage key, type, size and preview URL.
 */
package com.evrorex.wosjwd.data.bean

data class TemplateDoc(
    val name: String,
    val ossKey: String,
    val fileType: String,
    val size: Long,
    val previewUrl: String
)
