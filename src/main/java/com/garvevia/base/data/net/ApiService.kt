/*
 * Declares the Retrofit endpoints for app versions, configs, promotions, orders, members, revenue
 * and base-data reporting. Each is a suspend function, so callers run it in a coroutine and
 * receive the deserialized body, mostly wrapped in BaseBean. Paths starting with a slash resolve
 * against the Retrofit base URL, while full URLs in the annotations replace it and send those
 * calls to other hosts. Paging values such as page, limit and size are fixed in the path strings.
 */
package com.garvevia.base.data.net

import com.garvevia.base.data.bean.Apps
import com.garvevia.base.data.bean.BaseBean
import com.garvevia.base.data.bean.ChannelGroups
import com.garvevia.base.data.bean.ConfigActivity
import com.garvevia.base.data.bean.DeviceConfig
import com.garvevia.base.data.bean.MemberCreate
import com.garvevia.base.data.bean.OrderCreate
import com.garvevia.base.data.bean.RecordsBean
import com.garvevia.base.data.bean.Revenues
import com.garvevia.base.data.bean.ServiceConfig
import com.garvevia.base.data.bean.StoreConfigBean
import com.garvevia.base.data.bean.StoreUpload
import com.garvevia.base.data.bean.UpdateInfo
import com.garvevia.base.data.bean.UploadBaseData
import com.garvevia.commonbase.bean.MemberUserInfo
import com.garvevia.base.di.DeviceConfigMarker
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

    companion object {
        /**
         * Exposes the shared DeviceIdHolder instance as ApiService.holder, so callers can reach
         * the device identifier through this type.
         */
        val holder = DeviceIdHolder.instance
    }



    /**
     * 获取应用版本列表
     * @param version_code
     * @param app_id
     * @param channel_id
     * @param status
     */
    @GET("/api/versions?page=1&limit=10")
    suspend fun getAppVersions(
        @Query("version_code") version_code: Int?,
        @Query("app_id") app_id: Int,
        @Query("channel_id") channel_id: Int,
        @Query("status") status: Int?
    ): BaseBean<RecordsBean<UpdateInfo>>

    /**
     * 获取应用信息
     */
    @GET("/api/apps/{appId}/")
    suspend fun getAppInfo(
        @Path("appId") appId: Int
    ): BaseBean<Apps>

    /**
     * Like the other list lookups, this returns a nullable result, so callers must null-check it
     * before reading records.
     */
    @GET("/api/mapping/configs/list")
    suspend fun getStoreConfigs(
        @Query("activity_id") activityId: String
    ): BaseBean<RecordsBean<StoreConfigBean>>?

    /**
     * 获取开关配置列表
     */
    @GET("/api/switch/configs/list?page=1&size=100")
    suspend fun getServiceConfigs(
        @Query("product_id") product_id: Int,
        @Query("channel") channel: String): BaseBean<RecordsBean<ServiceConfig>>?


    @DeviceConfigMarker
    @POST("https://config-api.example/api/app/config")
    suspend fun getDeviceConfig(@Body req: DeviceConfig.Req): BaseBean<DeviceConfig>?

    /*
     * 获取运营活动列表
     * */
    @GET("/api/promotion/activities/list")
    suspend fun getPromotionActivities(
        @Query("product_id") product_id: Int,
        @Query("channel_id") channel_id: Int
    ): BaseBean<RecordsBean<ConfigActivity>>?


    @POST("/api/data/collections/save")
    suspend fun saveStoreConfig(@Body storeConfigBean: StoreUpload)

    /**
     * Takes an order number as the orderNo query and returns that order's status wrapped in
     * BaseBean.
     */
    @GET("https://shop-api.example/api/app/iap/order/status")
    suspend fun getOrderStatus(@Query("orderNo") orderNo: String): BaseBean<OrderCreate.OrderStatus>

    /**
     * Posts OrderCreate to the same host as getOrderStatus and returns an OrderCreate.Order.
     */
    @POST("https://shop-api.example/api/app/iap/order/create")
    suspend fun createOrder(@Body orderCreate: OrderCreate): BaseBean<OrderCreate.Order>

    /**
     * Sends UploadBaseData as JSON; when built with defaults, it carries device, channel, version
     * and audit values taken at construction.
     */
    @POST("http://203.0.113.10:3001/api/user/data-blocks/record")
    suspend fun recordUploadBaseData(@Body uploadBaseData: UploadBaseData)

    /**
     * Posts a Revenues body to its own absolute host.
     */
    @POST("http://203.0.113.20:3001/api/device/revenues")
    suspend fun uploadRevenues(@Body revenues: Revenues)

    /**
     * Sends the device identifier under the oaid query key and returns a raw JsonObject, leaving
     * field extraction to the caller.
     */
    @GET("http://203.0.113.10:3001/api/toufang/tracking/campaign-id")
    suspend fun getCampaignId(
        @Query("oaid") deviceId: String,
        @Query("channelId") channelId: Int,
        @Query("productId") productId: Int
    ): BaseBean<JsonObject>?

    @POST("http://203.0.113.30:3001/api/iap/member/create")
    suspend fun createMember(@Body req: MemberCreate): BaseBean<MemberUserInfo>

    /*
     * 获取渠道商品分组列表
     * */
    @GET("/api/iap/product-group/channel-groups")
    suspend fun getChannelGroups(
        @Query("productId") productId: Int,
        @Query("channelId") channelId: Int
    ): BaseBean<List<ChannelGroups>>?





}
