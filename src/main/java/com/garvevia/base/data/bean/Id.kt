package com.garvevia.base.data.bean

/** 列表项的唯一标识, BaseAdapter 据此判断是否同一项 */
interface Id {
    /**
     * Must be unique within a list and stable across refreshes, since items are matched on it.
     */
    fun id(): Any
}
