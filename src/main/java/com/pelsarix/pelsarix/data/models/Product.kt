/*
 * Holds one product's catalog data and per-user state (votes, favorites, notification flags), and
 * derives display values: a price string and an AR image URL with fallbacks.
 */
package com.pelsarix.pelsarix.data.models

import android.content.Context

import androidx.annotation.Keep

import com.pelsarix.pelsarix.R

import app.core.util.settings.Settings

import u.a.a.d

@Keep
data class Product(
    val id: Long,
    val title: String,
    val imageUrls: List<String> = emptyList(),
    val webUrl: String? = null,
    val price: Int = 0,
    val colorCode: String = "",
    val styleCode: String = "",
    val releaseDate: Long = 0L,
    val creationDate: Long = 0L,
    val modifiedDate: Long = 0L,
    val markedHot: Boolean = false,
    var grailFactor: Int? = 0,
    val soon: Boolean = false,
    val imgCopyright: String? = null,
    val descriptionHtml: String = "",
    val retailer: List<Retailer> = emptyList(),
    val menuOrder: Int = 0,

    val arProductImageUrl: String? = null,

    val arReleaseDate: d? = null,

    val voteCount: Int = 0,
    val upvoted: Boolean = false,
    val favorite: Boolean = false,
    val vote: VoteState = VoteState.NONE,
    val notificationActivated: Boolean = false,
    val arBoxUnwrapped: Boolean = false
) {
    fun formatPrice(ctx: Context): String {
        // A price of 0 counts as unknown, not free, so it shows the price_unknown string; any
        // other value, such as 120, is formatted by the active settings' priceFormat at call time.
        return if (price == 0)
            ctx.getString(R.string.price_unknown)
        else
            Settings.activeSettings.priceFormat.format(price)
    }

    // Falls back to the first product image when no dedicated AR image is set
    fun getArImageUrl() = arProductImageUrl ?: imageUrls.firstOrNull() ?: ""
}
