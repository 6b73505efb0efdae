package com.garvevia.commonbase.plugin.login

import com.garvevia.base.data.bean.BaseBean
import com.garvevia.base.data.bean.MemberCreate
import com.garvevia.base.data.net.ApiService
import com.garvevia.commonbase.bean.MemberUserInfo
import n3.LoginStateHolder
import o3.CacheStore

class MemberInfoSyncer {
    suspend fun syncMemberInfo(
        api: ApiService,
        userInfo: PlatformUserInfo
    ): MemberUserInfo? {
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
        LoginStateHolder.userInfoLiveData.postValue(result)
        if (result == null) {
            CacheStore.delete(MemberUserInfo::class.java)
        } else {
            CacheStore.put(MemberUserInfo::class.java, result)
        }
        return result
    }
}
