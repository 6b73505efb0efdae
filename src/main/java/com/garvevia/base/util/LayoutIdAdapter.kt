/*
 * Generic adapter whose item layout is the resource ID given to its constructor.
 */
package com.garvevia.base.util

import com.garvevia.base.base.BaseAdapter

/** 根据布局 ID create出来的通用 Adapter */
class LayoutIdAdapter(private val layoutId: Int) : BaseAdapter<Any>() {

    override fun getLayoutId(): Int = layoutId
}
