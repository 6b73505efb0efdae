/*
 * Reacts to an order status and passes it on unchanged as a one-item flow. For status 1, member
 * info for the logged-in user is synced at once. For status 0, a background poll re-queries the
 * order up to three times, three seconds apart, and syncs member info on the first status-1 reply.
 * Any other value just passes through.
 */
package com.garvevia.commonbase.plugin.pay

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

class PayStatusFlow(private val plugin: BasePayPlugin) :
    suspend (com.garvevia.base.data.bean.OrderCreate.OrderStatus) -> Flow<com.garvevia.base.data.bean.OrderCreate.OrderStatus> {
    override suspend fun invoke(status: com.garvevia.base.data.bean.OrderCreate.OrderStatus): Flow<com.garvevia.base.data.bean.OrderCreate.OrderStatus> {
        when (status.pay_status) {
            1 -> {
                // Requires a logged-in user at this point, because the null assertion throws if
                // user info is missing.
                val info = state.LoginStateHolder.userInfo.value!!
                com.garvevia.commonbase.plugin.login.LoginPlugin.memberInfoSyncer.syncMemberInfo(
                    plugin.api,
                    com.garvevia.commonbase.plugin.login.PlatformUserInfo(
                        info.openid,
                        info.nickname,
                        info.avatar,
                        info.login_type
                    )
                )
            }

            0 -> {
                // The poll is launched and not awaited, so the flow is returned before any retry
                // runs; if all three tries run, they finish about 9 seconds later.
                kotlinx.coroutines.MainScope().launch {
                    repeat(3) {
                        delay(3000)
                        val response = plugin.api.getOrderStatus(status.order_no)
                        if (response.data.pay_status == 1) {
                            val value = state.LoginStateHolder.userInfo.value
                            if (value != null) {
                                com.garvevia.commonbase.plugin.login.LoginPlugin.memberInfoSyncer.syncMemberInfo(
                                    plugin.api,
                                    com.garvevia.commonbase.plugin.login.PlatformUserInfo(
                                        value.openid,
                                        value.nickname,
                                        value.avatar,
                                        value.login_type
                                    )
                                )
                            }
                            // Leaves the poll after the first status-1 reply, so member info is
                            // synced at most once.
                            return@launch
                        }
                    }
                }
            }
        }
        return flowOf(status)
    }
}
