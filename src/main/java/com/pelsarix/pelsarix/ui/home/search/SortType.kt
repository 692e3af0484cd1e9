/*
 * Sort orders for the search screen, each tied to the string resource shown as its label.
 */
package com.pelsarix.pelsarix.ui.home.search

import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.pelsarix.pelsarix.R

@Keep
enum class SortType(@StringRes val displayRes: Int) {
    Popular(R.string.sort_popular),
    New(R.string.sort_new),
    Cheapest(R.string.sort_low_high),
    MostExpensive(R.string.sort_high_low)
}
