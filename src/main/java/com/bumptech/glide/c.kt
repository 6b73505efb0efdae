/*
 * The preferences file is named after the package, so every caller gets the same app-wide file.
 */
package com.bumptech.glide

import android.content.Context
import android.content.SharedPreferences

object c {
    // 应用的 SharedPreferences
    @JvmStatic
    fun e(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
}
