/*
 * Counts ad shows and sums their value in preferences, sends a tracking event of type 3 or 6 when
 * a store config threshold is reached, and uploads each ad's revenue. Thresholds come from
 * storeConfigs, which stays empty until set, so before then findConfig returns null and no event
 * is sent. Network calls run on GlobalScope inside runCatching, so failures are dropped silently.
 */
package com.garvevia.base.config

import android.content.Context
import androidx.core.content.edit
import com.anythink.core.api.ATAdInfo
import com.garvevia.base.data.bean.Revenues
import com.garvevia.base.data.bean.StoreConfigBean
import com.garvevia.base.data.bean.StoreUpload
import com.garvevia.base.data.net.ApiService
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class AdRevenueTracker(
    val api: ApiService,
    val context: Context
) {

    var userId: String? = null
    var storeConfigs: List<StoreConfigBean> = emptyList()

    fun recordAdShow(context: Context, ad: ATAdInfo) {
        val sp = context.sp
        val showCount = sp.getInt("ad_show_times", 0) + 1
        sp.edit { putInt("ad_show_times", showCount) }

        findConfig(3)?.let {
            // Because this is an equality check, type 3 is sent only on the show whose count
            // matches ltv_value exactly, not on any later show.
            if (showCount == it.ltv_value) {
                GlobalScope.launch { runCatching { api.saveStoreConfig(StoreUpload(tracking_type = 3, user_id = userId.orEmpty(), activity_id = null)) } }
            }
        }

        val lastLtv = sp.getFloat("ad_ltv", 0f)
        val currentLtv = lastLtv + (ad.ecpm / 10.0).toFloat()
        sp.edit { putFloat("ad_ltv", currentLtv) }
        findConfig(6)?.let {
            // This fires only when the running total crosses the threshold: with ltv_value 10, a
            // total of 9.5 plus an ecpm of 10 (adding 1.0) gives 10.5 and fires, and later shows
            // stay above 10 and do not fire again.
            if (currentLtv >= it.ltv_value && lastLtv < it.ltv_value) {
                GlobalScope.launch { runCatching { api.saveStoreConfig(StoreUpload(tracking_type = 6, user_id = userId.orEmpty(), activity_id = null)) } }
            }
        }
    }

    fun reportRevenue(ad: ATAdInfo) {
        GlobalScope.launch {
            // Rounds half up to three decimals, so 0.0012345 becomes 0.001.
            val revenue = BigDecimal(ad.publisherRevenue)
                .setScale(3, RoundingMode.HALF_UP)
                .toDouble()
            runCatching { api.uploadRevenues(Revenues(revenue = revenue)) }
        }
    }

    fun findConfig(trackingType: Int) =
        storeConfigs.firstOrNull { it.containsTrackingEvent(trackingType) }

    val interstitialListener = TrackerListener(this@AdRevenueTracker)

    val nativeEventListener = TrackerListener(this@AdRevenueTracker)

    val adEventListener = TrackerCallback(this@AdRevenueTracker)

    @JvmField
    val rewardVideoListener = RewardVideoListener(this@AdRevenueTracker)

    init {
        MainScope().launch { fetchConfigsTracker(this@AdRevenueTracker) }
    }


}
