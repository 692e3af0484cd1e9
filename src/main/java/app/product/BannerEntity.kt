package app.product

import com.pelsarix.pelsarix.data.models.BannerId

/** A row of the Banner table. */
data class BannerEntity(@JvmField val id: BannerId, @JvmField val url: String, @JvmField val imageUrl: String)
