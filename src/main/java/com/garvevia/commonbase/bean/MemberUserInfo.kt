/*
 * Holds a member record from the member API, turning the expiry string into epoch millis once at
 * construction and deriving a VIP flag.
 */
package com.garvevia.commonbase.bean

import android.os.Parcel
import android.os.Parcelable
import com.garvevia.commonbase.plugin.login.ILoginPlugin.LoginType
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.parcelize.Parcelize

@Parcelize
data class MemberUserInfo(
    val id: Int,
    val product_id: Int,
    val user_id: String,
    val login_type: LoginType,
    val openid: String,
    val nickname: String,
    val member_type: Int,
    val member_expire_time: String?,
    val register_time: String,
    val last_login_time: String,
    val status: Int,
    var avatar: String = ""
) : Parcelable, Serializable {
    // Expiry as epoch millis, or -1 when absent or unparseable
    val memberExpireTimeInLong: Long = runCatching {
        // The pattern is yyyy-MM-dd HH:mm:ss in the China locale, and runCatching maps a parse
        // exception to the same -1 as a null field.
        member_expire_time?.let { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(it)?.time } ?: -1
    }.getOrDefault(-1)

    /**
     * Only member_type 1 counts as VIP.
     */
    val isVip: Boolean
        get() = member_type == 1
}
