/*
 * Header view that shows avatar, nickname and membership expiry from LoginStateHolder.userInfo
 * while it is attached to a window. Texts are read from layout attributes once, in init, and the
 * observer fills in the logged-out texts when the user is null.
 */
package com.garvevia.base.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.garvevia.commonbase.bean.MemberUserInfo
import com.garvevia.base.R
import state.LoginStateHolder

/**
 * "我的"页头部：显示头像、昵称、会员时长；未登录时点击打开 classOfLogin 指定的登录页
 */
class MineUserLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /** 登录页的类名 */
    val activityClassName: String
    private val nameNotLogin: String
    private val vipTimeNotVip: String
    private val vipTimePattern: String

    /**
     * A missing attribute falls back to a built-in default, and a missing classOfLogin becomes an
     * empty name.
     */
    init {
        // aapt 给 attr 另行编号，按名称读取布局里的属性
        fun attr(name: String) = attrs?.getAttributeValue("http://schemas.android.com/apk/res-auto", name)
        activityClassName = attr("classOfLogin").orEmpty()
        nameNotLogin = attr("userNameNotLogin") ?: "点击登录"
        vipTimeNotVip = attr("userVipTimeNotVip") ?: "未开通会员"
        vipTimePattern = attr("userVipTimePattern") ?: "会员到期：%s"
        LayoutInflater.from(context).inflate(R.layout.view_mine_user, this, true)
    }

    private val userInfoObserver = Observer<MemberUserInfo?> { info ->
        findViewById<TextView>(R.id.user_name).text = info?.nickname ?: nameNotLogin
        // The pattern is used only when isVip is true, with a missing expiry filled in as empty; a
        // null user or a non-member gets the not-member text.
        findViewById<TextView>(R.id.user_time).text =
            if (info?.isVip == true) vipTimePattern.format(info.member_expire_time.orEmpty()) else vipTimeNotVip
        val avatar = findViewById<ImageView>(R.id.user_avatar)
        com.bumptech.glide.d.f(avatar, info?.avatar, AppCompatResources.getDrawable(context, R.drawable.ic_launcher))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Without a lifecycle owner in the view tree, the observer is not registered until a later
        // attach.
        val owner = findViewTreeLifecycleOwner() ?: return
        LoginStateHolder.userInfo.observe(owner, userInfoObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the observer on detach lets a later attach register it again under another
        // owner, which LiveData refuses while the observer is still bound to the old one.
        LoginStateHolder.userInfo.removeObserver(userInfoObserver)
    }
}
