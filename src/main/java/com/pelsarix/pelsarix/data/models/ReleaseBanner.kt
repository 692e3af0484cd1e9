/*
 * Holds nullable id, title, url and imageUrl values for one release banner.
 */
package com.pelsarix.pelsarix.data.models

import androidx.annotation.Keep

@Keep
data class ReleaseBanner(
    val id: Long?,
    val title: String?,
    val url: String?,
    val imageUrl: String?
)
