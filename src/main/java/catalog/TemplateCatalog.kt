/*
 * Tab titles and file types are paired by index, so both lists must keep the same order.
 */
package catalog

/**
 * 模板与文档的分类: 标签标题与对应的文件类型
 */
object TemplateCatalog {
    val tabs = listOf("Word", "Excel", "PPT")
    val types = listOf("word", "excel", "ppt")
}
