/*
 * Pays through the Alipay SDK: the order string goes to PayTask off the main thread, and the
 * returned status decides the outcome. Only "9000" returns true; cancellation and any other status
 * throw a PayException with the SDK's memo or a fallback message.
 */
package com.garvevia.pay.alipay

import android.content.pm.ApplicationInfo
import androidx.activity.ComponentActivity
import com.alipay.sdk.app.PayTask
import com.garvevia.base.base.AppConstants
import com.garvevia.base.data.net.ApiService
import com.garvevia.commonbase.plugin.pay.BasePayPlugin
import com.garvevia.commonbase.plugin.pay.PayException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.AppContext

class AlipayPayProvider(api: ApiService) : BasePayPlugin(api) {
    override suspend fun pay(activity: ComponentActivity, orderInfo: String): Boolean {
        // payV2 blocks until the payment ends, so it runs on the IO dispatcher.
        val payResult = withContext(Dispatchers.IO) {
            PayTask(activity).payV2(orderInfo, true)
        }
        // Checked first so that a cancel gets its own fallback text.
        if (payResult["resultStatus"] == "6001") {
            throw PayException(payResult["memo"] ?: "您已取消支付")
        }
        if (payResult["resultStatus"] != "9000") {
            throw PayException(payResult["memo"] ?: "支付失败，请稍后再试")
        }
        AppConstants.configMap
        val context = AppContext.get()
        // The result text is only built in debuggable builds
        val debuggable = try {
            (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        } catch (e: Exception) {
            false
        }
        if (debuggable) {
            payResult.toString()
        }
        return true
    }
}
