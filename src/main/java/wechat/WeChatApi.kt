/*
 * Retrofit suspend calls for an OAuth flow: trade an authorization code for an AccessToken,
 * refresh it, and fetch WxUserInfo with the token and openid.
 */
package wechat

import com.garvevia.login.wechat.data.bean.AccessToken
import com.garvevia.login.wechat.data.bean.WxUserInfo
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 微信开放平台 OAuth 接口
 */
interface WeChatApi {
    /**
     * grant_type is fixed in the path, so only code, appid and secret vary per call.
     */
    @GET("sns/oauth2/access_token?grant_type=authorization_code")
    suspend fun getAccessToken(
        @Query("code") code: String,
        @Query("appid") appId: String,
        @Query("secret") secret: String
    ): AccessToken

    @GET("sns/oauth2/refresh_token?grant_type=refresh_token")
    suspend fun refreshToken(
        @Query("refresh_token") refreshToken: String,
        @Query("appid") appId: String
    ): AccessToken

    @GET("sns/userinfo")
    suspend fun getUserInfo(
        @Query("access_token") accessToken: String,
        @Query("openid") openid: String
    ): WxUserInfo
}
