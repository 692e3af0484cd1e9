/*
 * Pairs each favorites tab with a title string and an icon drawable; the companion exposes the
 * entry count, two, as a static field.
 */
package com.pelsarix.pelsarix.ui.home.favorites

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.pelsarix.pelsarix.R

@Keep
enum class FavType(@StringRes val title: Int, @DrawableRes val icon: Int) {
    Favorite(R.string.title_favorites, R.drawable.ic_favorite),
    Trending(R.string.title_trending, R.drawable.ic_trending);

    companion object {
        @JvmField val size = entries.size
    }
}
