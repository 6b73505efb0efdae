/*
 * Groups a list of template documents under one category name.
 */
package com.evrorex.wosjwd.data.bean

data class ExcelWrap(
    val category: String,
    val files: List<TemplateDoc>
)
