/*
 * Converts the parsed DTO into the app's ProductFilters model, copying sizes as they are and
 * mapping each list element field by field; top_categories_ordered and models both become Model
 * entries, and brands become Brand entries.
 */
@file:JvmName("ProductFiltersDtoKt")

package com.pelsarix.pelsarix.api.dtos

import app.product.ProductFilters
import app.product.ProductFilters.Brand
import app.product.ProductFilters.Color2
import app.product.ProductFilters.Model

fun ProductFiltersDto.toAvailableFilters(): ProductFilters {
    return ProductFilters(
        sizes,
        colors.map { Color2(it.color, it.name, it.color_hex) },
        brands.map { Brand(it.id, it.full_name, it.image_url, it.icon_url) },
        top_categories_ordered.map { Model(it.id, it.full_name, it.image_url, it.icon_url) },
        models.map { Model(it.id, it.full_name, it.image_url, it.icon_url) }
    )
}
