/*
 * Maps a BannerDto to a BannerEntity by wrapping the raw id in BannerId and passing both strings
 * through unchanged.
 */
@file:JvmName("BannerDtoKt")

package com.pelsarix.pelsarix.api.dtos

import com.pelsarix.pelsarix.data.models.BannerId
import app.product.BannerEntity

fun BannerDto.toBanner() : BannerEntity {
    val bannerId = BannerId(id)
    return BannerEntity(bannerId, href, image_url)
}
