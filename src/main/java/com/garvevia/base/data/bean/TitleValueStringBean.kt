/*
 * Parcelable title with an optional, changeable string value.
 */
package com.garvevia.base.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TitleValueStringBean(
    val title: String,
    var value: String? = null,
) : Parcelable
