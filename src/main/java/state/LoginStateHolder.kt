/*
 * Holds the current member as LiveData, seeded once from CacheStore when the object first
 * initializes.
 */
package state

import androidx.lifecycle.MutableLiveData
import cache.CacheStore
import com.garvevia.commonbase.bean.MemberUserInfo

/**
 * 登录状态：当前会员信息，启动时从缓存恢复
 */
object LoginStateHolder {
    val userInfo = MutableLiveData<MemberUserInfo?>(CacheStore.get(MemberUserInfo::class.java))
}
