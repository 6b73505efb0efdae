/*
 * Base view model whose request runs a suspend block in viewModelScope on the main dispatcher. It
 * returns a Request at once, and the caller fills in the callbacks before the block's outcome
 * arrives. A returned value, including null, goes to onSuccess. Any other exception goes to
 * onError. Either callback may stay null, and then it is skipped.
 */
package com.evrorex.wosjwd.module.base

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class MyBaseViewModel(val application: Application) : ViewModel() {

    /**
     * 在 viewModelScope 中执行请求; 结果交给返回的 [Request] 上设置的 onSuccess / onError
     */
    fun request(block: suspend CoroutineScope.() -> Any?): Request {
        val request = Request()
        // 派发到主线程下一轮执行, 调用方先设置好回调
        viewModelScope.launch(Dispatchers.Main) {
            val result = try {
                block()
            } catch (e: CancellationException) {
                // Rethrowing keeps cancellation, such as clearing the view model, from being
                // reported through onError. Neither callback runs in that case.
                throw e
            } catch (e: Exception) {
                request.onError?.invoke(e)
                // Returning here keeps onSuccess from also running after an error.
                return@launch
            }
            request.onSuccess?.invoke(result)
        }
        return request
    }

    class Request {
        var onSuccess: ((Any?) -> Unit)? = null
        var onError: ((Any?) -> Unit)? = null
    }

    companion object {
        /**
         * Same as calling viewModel.request(block), for callers that only hold the view model.
         */
        fun launchRequest(viewModel: MyBaseViewModel, block: suspend CoroutineScope.() -> Any?): Request =
            viewModel.request(block)
    }
}
