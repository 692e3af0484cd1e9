/*
 * Declares the JSON shape of product filter data: sizes as plain strings, a list of colors, and
 * three category lists that share one nested record type with optional image and icon URLs.
 */
package com.pelsarix.pelsarix.api.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductFiltersDto(
    val sizes: List<String>,
    val colors: List<ColorDto>,
    val brands: List<CategoryDto>,
    val top_categories_ordered: List<CategoryDto>,
    val models: List<CategoryDto>
) {
    @JsonClass(generateAdapter = true)
    data class CategoryDto(val id: Int, val full_name: String, val image_url: String?, val icon_url: String?)

    @JsonClass(generateAdapter = true)
    data class ColorDto(val color: String, val name: String, val color_hex: String)
}
