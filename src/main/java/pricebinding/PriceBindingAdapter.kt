/*
 * Shows a BigDecimal as plain digits with no exponent, so 1E+3 displays as 1000; a null price
 * clears the text.
 */
package pricebinding

import android.widget.TextView
import java.math.BigDecimal

/** 价格绑定：显示金额 */
object PriceBindingAdapter {
    @JvmStatic
    fun setPrice(view: TextView, price: BigDecimal?) {
        view.text = price?.toPlainString()
    }
}
