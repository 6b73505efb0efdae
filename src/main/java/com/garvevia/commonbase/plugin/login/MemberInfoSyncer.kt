/*
 * Creates the member on the server from a platform login profile, then publishes the result to the
 * shared login state and mirrors it in the cache.
 */
package com.garvevia.commonbase.plugin.login

import com.garvevia.base.data.bean.BaseBean
import com.garvevia.base.data.bean.MemberCreate
import com.garvevia.base.data.net.ApiService
import com.garvevia.commonbase.bean.MemberUserInfo
import cache.CacheStore
import state.LoginStateHolder

class MemberInfoSyncer {
    suspend fun syncMemberInfo(
        api: ApiService,
        userInfo: PlatformUserInfo
    ): MemberUserInfo? {
        // An exception from this call propagates, so nothing is posted or cached.
        val createMember: BaseBean<MemberUserInfo> = api.createMember(
            MemberCreate(
                userInfo.openid,
                userInfo.platform,
                userInfo.nickname
            )
        )
        val result = if (createMember.isSuccess()) {
            createMember.data.copy(avatar = userInfo.avatar)
        } else null
        LoginStateHolder.userInfo.postValue(result)
        if (result == null) {
            // A failed sync deletes any cached member, so no stale record remains.
            CacheStore.delete(MemberUserInfo::class.java)
        } else {
            CacheStore.save(MemberUserInfo::class.java, result)
        }
        return result
    }
}
