/*
 * Wraps the QQ SDK as a LoginPlugin. initSdk reads QQ_APP_ID from manifest meta-data and creates
 * the Tencent instance that every other method uses, so it must run first. login starts
 * authorization with the shared QqLoginCallback, and handleActivityResult routes matching results
 * back to that same callback. restoreSession reloads a saved session and checks it with
 * QqLoginListener. logout clears the SDK session, the cached MemberUserInfo and the observed user.
 */
package com.garvevia.login.qq

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import cache.CacheStore
import com.garvevia.base.data.net.ApiService
import com.garvevia.commonbase.bean.MemberUserInfo
import com.garvevia.commonbase.plugin.login.LoginPlugin
import com.tencent.tauth.Tencent
import org.json.JSONObject
import state.LoginStateHolder

/**
 * QQ登录
 */
class QqLoginPlugin(internal val application: Application, internal val baseApi: ApiService) :
    LoginPlugin() {
    internal val mListener = QqLoginCallback(this)
    /**
     * This is lateinit, so reading it before initSdk throws UninitializedPropertyAccessException.
     */
    internal lateinit var mTencent: Tencent

    fun getTencent() = mTencent

    override fun handleActivityResult(requestCode: Int, data: Intent?): Boolean {
        // Any other request code is reported as not handled by returning false.
        if (requestCode != 11101) return false
        Tencent.handleResultData(data, mListener)
        return true
    }

    /**
     * 初始化SDK
     */
    override fun initSdk() {
        // 从AndroidManifest的meta-data中读取QQ_APP_ID
        var qqAppId = ""
        try {
            val applicationInfo = application.packageManager.getApplicationInfo(
                application.packageName, PackageManager.GET_META_DATA
            )
            // A missing metaData bundle or key leaves qqAppId empty. A NameNotFoundException is
            // printed and also leaves it empty.
            applicationInfo.metaData?.get("QQ_APP_ID")?.toString()?.let { qqAppId = it }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // An empty id makes require throw IllegalArgumentException, so no Tencent instance is
        // created.
        require(qqAppId.isNotEmpty()) { "没有在gradle.properties中设置QQ_APP_ID" }
        mTencent = Tencent.createInstance(qqAppId, application, application.packageName)
    }

    /**
     * 自动登录： 如果之前登录过，会把数据存着，直接拉取做自动登陆
     */
    override fun restoreSession() {
        Tencent.setIsPermissionGranted(true)
        val s: JSONObject? = mTencent.loadSession(mTencent.appId)
        // Without a saved session nothing happens and the user stays logged out.
        if (s != null) {
            mTencent.initSessionCache(s)
            mTencent.checkLogin(QqLoginListener(this))
        }
    }

    /**
     * 登陆事件
     */
    override fun login(activity: ComponentActivity) {
        // The activity is stored first because the callback reads plugin.activity for its dialog
        // and toasts.
        this.activity = activity
        mTencent.login(activity, "get_simple_userinfo", mListener)
    }

    /**
     * 退出登录
     */
    override fun logout() {
        mTencent.logout(application)
        CacheStore.delete(MemberUserInfo::class.java)
        // postValue may be called from any thread; observers receive null later on the main
        // thread.
        LoginStateHolder.userInfo.postValue(null)
    }
}
