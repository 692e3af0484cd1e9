/*
 * Pairs each news tab, latest and trending, with a title string and an icon drawable; size gives
 * the entry count, two.
 */
package com.pelsarix.pelsarix.ui.home.news

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.pelsarix.pelsarix.R

@Keep
enum class NewsPageType(@StringRes val title: Int, @DrawableRes val icon: Int) {
    Latest(R.string.latest, R.drawable.ic_partnership),
    Trending(R.string.on_trend, R.drawable.ic_trending);

    companion object {
        @JvmField
        val size = NewsPageType.entries.size
    }
}
