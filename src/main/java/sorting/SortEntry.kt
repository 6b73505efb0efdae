package sorting

/** 排序项：SortComparator 的默认方式先按 primaryKey 升序，再按 secondaryKey 降序 */
class SortEntry(@JvmField val primaryKey: Long, @JvmField val secondaryKey: Long)
