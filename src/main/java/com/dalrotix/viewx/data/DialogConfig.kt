/*
 * Parcelable set of dialog settings: content as a layout id or a binding class name, size in
 * pixels or as screen fractions, gravity, dim, alpha, cancel rules, animation and an optional
 * absolute position.
 */
package com.dalrotix.viewx.data

import android.os.Parcelable
import android.view.Gravity
import android.view.ViewGroup

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code, so the whole config fits in fragment arguments.
 */
@Parcelize
data class DialogConfig(
    val layoutId: Int = 0,
    var bindingClassName: String? = null,
    val width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    val gravity: Int = Gravity.CENTER,
    val dimAmount: Float = 0.5f,
    val alpha: Float = 1.0f,
    var widthScale: Float = 0f,
    val heightScale: Float = 0f,
    val radius: Float = 0f,
    val cancelOnTouchOutside: Boolean = true,
    val cancelOnBackPressed: Boolean = true,
    val animStyle: Int = 0,
    val isBottomSheet: Boolean = false,
    val isAbsolutePos: Boolean = false,
    val dialogX: Int = 0,
    val dialogY: Int = 0
) : Parcelable
