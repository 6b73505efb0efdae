/*
 * Central access point for login, VIP and environment flags, backed by the lazily resolved
 * ConfigRepository and LoginStateHolder.userInfo. isLoggedIn and isVip read the current user info
 * value, where null means logged out. runWhenLoggedIn takes the top entry of the activity stack
 * and runs in its lifecycleScope. If the user is logged in, it passes straight through. Otherwise
 * it opens the login screen through a temporary headless Fragment and the Activity Result API.
 * Both paths feed a flow collected by MemberInfoCollector along with action.
 */
package com.garvevia.base.util

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.AppContext
import com.garvevia.base.base.ResultChannelCallback
import com.garvevia.base.base.login.LoginDefaultActivity
import com.garvevia.base.config.ConfigRepository
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import state.LoginStateHolder

/*
 * UserSessionState
 *
 * 提供对用户登录状态、会员信息、配置等全局状态的统一访问入口。
 * 所有数据通过懒加载方式获取。
 */
object UserSessionState {

/** 配置管理类实例（懒加载） */
private val configHolder = lazy{ ConfigRepository }

/** 会员信息 LiveData（懒加载） */
@JvmField val stateLazy = lazy{ LoginStateHolder.userInfo }


/**
 * 判断用户是否已登录。
 * @return 是否登录
 */
fun isLoggedIn(): Boolean = stateLazy.value.value != null

/**
 * 是否是开发环境
 */
val isDev:Boolean
    get() = !configHolder.value.isOnline


/**
 * 是否是vip。
 * @return 是否vip
 */
fun isVip(): Boolean {
    // Null user info counts as logged out, so the user is non-VIP.
    if(stateLazy.value.value!=null){
        return stateLazy.value.value!!.isVip
    }
    return false
}



/**
 * 该方法用于执行登录后的操作。如果用户已登录，则直接执行action；如果未登录，
 * 则先发起登录请求，登录成功后自动执行action。
 *
 * @param action 登录成功后要执行的函数
 */
fun runWhenLoggedIn(action: () -> Unit) {




    // If the last activity on the stack is not a LifecycleOwner, action is dropped.
    val lifecycleOwner = AppContext.getInstance().activityStack.last() as? LifecycleOwner ?: return

    // 使用现有生命周期组件的协程作用域
    lifecycleOwner.lifecycleScope.launch {
        // Login state is sampled once, and a logged-in user skips the login screen.
        flowOf(isLoggedIn())
            .flatMapConcat { isLoggedIn ->
                if (isLoggedIn) flowOf(true) else callbackFlow<Any?> {


                    val intent = Intent(lifecycleOwner.getContext2(), LoginDefaultActivity::class.java)


                    // Wraps this producer scope so the activity result can reach the flow.
                    val callback = ResultChannelCallback(this)


                    // 获取对应的FragmentManager
                    val fragmentManager = when (lifecycleOwner) {
                        is androidx.fragment.app.FragmentActivity -> lifecycleOwner.supportFragmentManager
                        is Fragment -> lifecycleOwner.childFragmentManager
                        else -> throw IllegalStateException()
                    }

                    // A new Fragment can still register for activity results, unlike a host that
                    // is already created.
                    val fragment = Fragment()
                    // commit is asynchronous, so the fragment is not yet created here.
                    fragmentManager.beginTransaction().add(fragment, "result").commit()
                    val resultLauncher = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                        // 收到结果后移除临时 Fragment，再交给回调
                        fragmentManager.beginTransaction().remove(fragment).commit()
                        callback.onActivityResult(result)
                    }


                    // Waits until the fragment reaches CREATED, since launching earlier would
                    // throw.
                    fragment.lifecycleScope.launchWhenCreated {








                        resultLauncher.launch(intent)



                    }

                    // Keeps the flow open until the channel closes or collection is cancelled.
                    awaitClose()
                }


            }
            .collect(MemberInfoCollector(0, action, null))

        }

}

/**
 * 获取会员信息LiveData。
 * @return 会员信息LiveData
 */
@JvmStatic fun getUserInfoLiveData() = stateLazy.value
}
