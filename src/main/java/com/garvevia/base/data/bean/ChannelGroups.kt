/*
 * Holds one price plan as a Parcelable record whose field names match snake_case JSON keys, as the
 * Gson annotations suggest. The two nested enums turn wire strings into typed plan kinds and price
 * styles. priceStylePaintFlag turns the chosen price style into an integer flag set for drawing
 * the price text.
 */
package com.garvevia.base.data.bean

import android.os.Parcelable
import java.io.Serializable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class ChannelGroups(
    val id: Int,
    val product_id: Int,
    val channel_id: Int,
    val group_name: String,
    val group_type: GroupType,
    val original_price: BigDecimal,
    val actual_price: BigDecimal,
    val discount_price: BigDecimal,
    val has_discount: Boolean,
    val price_style: PriceStyle,
    val duration_days: Int?,
    val is_default: Boolean,
    val upper_text: String,
    val lower_text: String,
    val countdown_enabled: Boolean,      // 是否启用倒计时
    val countdown_time: String,
    val is_loop: Boolean,
    val wait_time: String,
    val sort_order: Int,
    @SerializedName("status") val enabled: Boolean,
    val remark: String
) : Parcelable {
    /**
     * Gson picks each constant by its annotation value, so "quarter_member" becomes QuarterMember.
     */
    enum class GroupType : Serializable {
        @SerializedName("day_member")
        DayMember,

        @SerializedName("month_member")
        MonthMember,

        @SerializedName("quarter_member")
        QuarterMember,

        @SerializedName("year_member")
        YearMember,

        @SerializedName("permanent_member")
        PermanentMember
    }

    enum class PriceStyle : Serializable {
        @SerializedName("none")
        None,

        @SerializedName("underline")
        Underline,

        /**
         * The wire value contains a hyphen, so only this annotation links it to LineThrough.
         */
        @SerializedName("line-through")
        LineThrough
    }

    // Paint flags: anti-alias plus the default paint flags, with underline or strike-through added
    fun priceStylePaintFlag() = when (price_style) {
        // None is the only style left for the else branch.
        PriceStyle.Underline -> 1291
        PriceStyle.LineThrough -> 1299
        else -> 1283
    }
}
