@file:JvmName("PriceBinding")

package productitems

import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.widget.TextView
import app.offering.OfferingPrice
import com.pelsarix.pelsarix.R
import java.util.Locale

/**
 * A card's price: the current price in euros, and where it is at most 95% of the base price, in the
 * reduced colour beside the struck-through base price. No price clears both texts.
 * (app/analytics/Utils.bindPrice, whose class stays out of the build, does the same.)
 */
fun bindPrice(priceView: TextView, basePriceView: TextView, price: OfferingPrice?) {
    priceView.text = price?.let { euros(it.currentPrice) }
    val reduced = price != null && price.currentPrice <= price.basePrice * 0.95f
    priceView.setTextColor(priceView.context.getColor(if (reduced) R.color.price_reduced else R.color.price_regular))
    basePriceView.text = if (reduced) SpannableString(euros(price!!.basePrice)).apply {
        setSpan(StrikethroughSpan(), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    } else null
}

private fun euros(value: Float) = String.format(Locale.getDefault(), "%.2f €", value)
