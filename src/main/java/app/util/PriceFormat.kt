package app.util

import java.text.NumberFormat

/** A price as the user's locale writes numbers, with up to two decimals: 119.95 or 130. */
fun Float.formatPrice(): String = NumberFormat.getNumberInstance().apply {
    minimumFractionDigits = 0
    maximumFractionDigits = 2
}.format(this)
