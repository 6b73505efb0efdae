/*
 * Flow that turns each QQ user info from upstream into member info through the shared
 * memberInfoSyncer and emits it, even when it is null. Errors from upstream or from the sync
 * propagate to the collector.
 */
package com.garvevia.login.qq

import com.garvevia.commonbase.bean.MemberUserInfo
import com.garvevia.commonbase.plugin.login.LoginPlugin
import com.garvevia.commonbase.plugin.login.PlatformUserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 把QQ用户信息同步为会员信息后发给下游；kind 标明调用处（1 登录页，0 自动登录）
 */
class QqLoginFlowWrapper(
    private val upstream: Flow<PlatformUserInfo>,
    private val plugin: QqLoginPlugin,
    kind: Int
) : Flow<MemberUserInfo?> {
    override suspend fun collect(collector: FlowCollector<MemberUserInfo?>) {
        upstream.collect {
            collector.emit(LoginPlugin.memberInfoSyncer.syncMemberInfo(plugin.baseApi, it))
        }
    }
}
