/*
 * Groups template entries by kind: word and ppt lists, plus excel wrappers.
 */
package com.evrorex.wosjwd.data.bean

data class TemplateWrap (
    val word: List<TemplateDoc>,
    val ppt: List<TemplateDoc>,
    val excel: List<ExcelWrap>
)
