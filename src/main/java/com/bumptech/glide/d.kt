/*
 * Glide.with(view) ties the request to the view, so the load follows the lifecycle of the screen
 * that hosts it.
 */
package com.bumptech.glide

import android.graphics.drawable.Drawable
import android.widget.ImageView

object d {
    // 加载图片到 ImageView，加载中与失败时显示 placeholder
    @JvmStatic
    fun f(view: ImageView, url: String?, placeholder: Drawable?) {
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).into(view)
    }
}
