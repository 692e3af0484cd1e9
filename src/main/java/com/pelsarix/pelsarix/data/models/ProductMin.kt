/*
 * Holds one product's listing data and renders its integer price as text, showing a string
 * resource when the price is zero. Known prices go through the formatter of whichever settings
 * SettingsManager holds as active when the call is made.
 */
package com.pelsarix.pelsarix.data.models

import android.content.Context
import androidx.annotation.Keep
import com.pelsarix.pelsarix.R
import core.app.data.settings.SettingsManager
import u.a.a.d_2

@Keep
data class ProductMin(
    val id: Long,
    val title: String,
    val imageUrls: List<String> = emptyList(),
    val price: Int = 0,
    val releaseDate: Long = 0,
    val creationDate: Long = 0,
    val modifiedDate: Long = 0,
    val markedHot: Boolean = false,
    var voteCount: Int = 0,
    val soon: Boolean = false,
    val arReleaseDate: d_2? = null,
    val favorite: Boolean = false,
    val notificationActivated: Boolean = false,
    var upvoted: Boolean = false,
    val arBoxUnwrapped: Boolean
) {

    /**
     * Formats the price depending on whether the price is unknown
     *
     * @param ctx The context used to get the string resource
     */
    fun formatPrice(ctx: Context): String {
        // Zero doubles as the unknown marker, matching the default, so a price of 0 never reaches
        // the formatter.
        val price = if (price == 0) {
            ctx.getString(R.string.price_unknown)
        } else {
            val activeSettings = SettingsManager.activeSettings
            val priceFormatter = activeSettings.priceFormat
            priceFormatter.format(this.price)
        }
        return price
    }
}
