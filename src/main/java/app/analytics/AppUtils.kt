/*
 * Formats product-card prices and builds color state lists. bindPrice writes the current price
 * into one view and, on a markdown, a struck-through base price into the other.
 */
package app.analytics

import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StrikethroughSpan
import android.widget.TextView
import app.model.Price
import app.util.formatPrice

/**
 * The app's own members of Utils: the price on product cards and the toolbar tints. R8 merged
 * library members into the same class; they stay in Utils.kt, out of the build.
 */
class Utils {

    companion object {
        @JvmStatic
        fun bindPrice(priceView: TextView, basePriceView: TextView, price: Price?) {
            // A null price empties both views but leaves the price view's text color as the last
            // bind set it.
            if (price == null) {
                priceView.text = null
                basePriceView.text = null
            } else {
                val currentPrice = price.currentPrice
                priceView.text = "${currentPrice.formatPrice()} €"

                val basePrice = price.basePrice
                // A markdown of at least 5% counts as a sale: with a base of 100, a current price
                // of 95 shows the struck base price, 96 does not.
                if (currentPrice <= basePrice * 0.95f) {
                    priceView.setTextColor(priceView.context.getColor(2131034923))
                    basePriceView.text = SpannedString(SpannableStringBuilder().apply {
                        val strikethroughSpan = StrikethroughSpan()
                        val start = length
                        val basePriceString = "${basePrice.formatPrice()} €"
                        append(basePriceString)
                        // The span runs from start to the builder's end, so it covers the whole
                        // base price text, euro sign included.
                        setSpan(strikethroughSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    })
                } else {
                    priceView.setTextColor(priceView.context.getColor(2131034146))
                    basePriceView.text = null
                }
            }
        }

        /**
         * Pairs keep their order; ColorStateList uses the first state set that matches, so
         * specific states go before an empty catch-all.
         */
        fun createColorStateList(vararg pairs: Pair<IntArray, Int>): ColorStateList {
            val states = ArrayList<IntArray>(pairs.size)
            val colors = ArrayList<Int>(pairs.size)
            for (pair in pairs) {
                states.add(pair.first)
                colors.add(pair.second)
            }
            return ColorStateList(states.toTypedArray(), colors.toIntArray())
        }
    }
}
