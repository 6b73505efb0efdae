/*
 * Holds the purchasable goods and the current selection in LiveData backed by SavedStateHandle, so
 * both survive recreation, and fills them from the API.
 */
package com.garvevia.base.base.buyvip

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.garvevia.base.data.bean.ChannelGroups
import com.garvevia.base.data.bean.DEFAULT_PRODUCT_ID
import com.garvevia.base.data.net.ApiService
import app.AppContext
import com.evrorex.wosjwd.BR

open class BaseBuyVipViewModel(
    savedStateHandle: SavedStateHandle,
    val baseApi: ApiService
): ViewModel() {
    val goodsList: MutableLiveData<List<ChannelGroups>> = savedStateHandle.getLiveData("goodsList")
    val selectedGoods: MutableLiveData<ChannelGroups?> = savedStateHandle.getLiveData("selectedGoods")
    /**
     * Exposes selectedGoods under the binding id BR.selection.
     */
    val selectionMap: Map<Int, MutableLiveData<ChannelGroups?>> = mapOf(Pair(BR.selection, selectedGoods))
    suspend fun loadGoodsList(): Result<List<ChannelGroups>> {
        // Any exception is captured in the returned Result instead of being thrown. This includes
        // a failed request, a null response, or a cast failure.
        val runCatching = kotlin.runCatching {
            baseApi.getChannelGroups(DEFAULT_PRODUCT_ID, AppContext.instance().channel())?.data as List<ChannelGroups>
        }
        // Sets LiveData values directly, so this must run on the main thread.
        runCatching.onSuccess { list ->
            // Only enabled groups are listed; the default one is preselected
            goodsList.value = list.filter { it.enabled }.sortedWith(SortComparator(0))
            // Searches the unfiltered list, and the value becomes null when no group is marked
            // default.
            selectedGoods.value = list.firstOrNull { it.is_default }
        }
        return runCatching
    }
}
