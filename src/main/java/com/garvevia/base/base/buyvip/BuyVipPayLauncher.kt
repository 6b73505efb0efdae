/*
 * Runs a purchase for the chosen channel group when invoked with a loading dialog. If the activity
 * holds an Alipay plugin, three flows run in sequence through flatMapConcat: one builds order
 * parameters, one creates the order against the host activity, and one checks pay status. Errors
 * dismiss the dialog, and emitted values go to PayStatusCollector with the same dialog.
 */
package com.garvevia.base.base.buyvip

import com.garvevia.base.data.bean.ChannelGroups
import com.garvevia.commonbase.plugin.pay.BasePayPlugin
import com.garvevia.commonbase.plugin.pay.CreateOrderFlow
import com.garvevia.commonbase.plugin.pay.OrderParamsFlow
import com.garvevia.commonbase.plugin.pay.PayException
import com.garvevia.commonbase.plugin.pay.PayStatusFlow
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlin.jvm.optionals.getOrNull
import util.ToastUtil

@Suppress("UNCHECKED_CAST")
internal class BuyVipPayLauncher(
    private val activity: BaseBuyVipActivity<*, *>,
    private val channelGroups: ChannelGroups
) : suspend (QMUITipDialog) -> Unit {
    override suspend fun invoke(loadingDialog: QMUITipDialog) {
        (activity.aliPayPlugin.getOrNull() as BasePayPlugin?)?.let { aliPayPlugin ->
            activity.requireActivity().let {
                // The pay plugin's steps are chained as suspend blocks: order params, payment, status.
                flow(
                    OrderParamsFlow(aliPayPlugin, channelGroups.group_name, (channelGroups.actual_price * BigDecimal(100)).toInt())
                        as suspend FlowCollector<Any?>.() -> Unit
                ).flatMapConcat(CreateOrderFlow(aliPayPlugin, it) as suspend (Any?) -> Flow<Any?>)
                    .flatMapConcat(PayStatusFlow(aliPayPlugin) as suspend (Any?) -> Flow<Any?>)
            }.catch {
                loadingDialog.dismiss()
                it.printStackTrace()
                // Only PayException messages reach the user as a toast; other errors are only
                // printed.
                if (it is PayException) {
                    it.message?.let { message ->
                        ToastUtil.showToast(activity, message)
                    }
                }

            }.collect(PayStatusCollector(loadingDialog, activity))
        }
    }
}
