/*
 * Retrofit interface for the document backend, with suspend calls that must run in a coroutine.
 * Each returns its payload wrapped in BaseBean, and arguments travel as URL query parameters,
 * except deletion, which sends DeleteRequest as the body.
 */
package com.evrorex.wosjwd.data.net

import com.garvevia.base.data.bean.BaseBean
import com.evrorex.wosjwd.data.bean.DeleteRequest
import com.evrorex.wosjwd.data.bean.DocDetail
import com.evrorex.wosjwd.data.bean.TemplateWrap
import com.evrorex.wosjwd.data.bean.UserDoc

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface DocApi {
    /**
     * 获取模板列表
     */
    @GET("/wps/template/list")
    suspend fun getAllTemplateList(): BaseBean<TemplateWrap>

    /**
     * The leading slash makes Retrofit resolve every path here from the host root, ignoring any
     * path in the base URL.
     */
    @GET("/wps/doc/list")
    suspend fun getDocList(@Query("userId") userId: String): BaseBean<MutableList<UserDoc>>

    @GET("/wps/doc/open")
    suspend fun openDoc(@Query("fileId") fileId: Long, @Query("userId") userId: String): BaseBean<DocDetail>

    /**
     * A POST whose arguments all go in the query string, so no body is sent.
     */
    @POST("/wps/doc/create")
    suspend fun createDoc(
        @Query("name") name: String,
        @Query("fileType") fileType: String,
        @Query("userId") userId: String,
    ): BaseBean<DocDetail>

    /**
     * 从模板创建文档
     */
    @POST("/wps/template/create-doc")
    suspend fun createTemplateDoc(
        @Query("ossKey") ossKey: String,
        @Query("docName") docName: String,
        @Query("userId") userId: String,
    ): BaseBean<DocDetail>

    /**
     * 删除文档
     */
    @POST("/wps/doc/delete")
    suspend fun deleteDoc(
        @Body request: DeleteRequest,
    ): BaseBean<Any>

}
