/*
 * Models one chosen search filter as a value. Data classes and the data object compare by content,
 * so equal selections are equal.
 */
package com.pelsarix.pelsarix.ui.home.search

import androidx.annotation.Keep
import app.product.ProductFilters

@Keep
sealed interface Filter {
    data class Sort(@JvmField val sort: SortType) : Filter
    data class Brand(val brand: ProductFilters.Brand) : Filter
    data class Model(@JvmField val model: ProductFilters.Model) : Filter
    data class Color2(@JvmField val color: ProductFilters.Color2) : Filter
    data class Size(@JvmField val value: String) : Filter
    /**
     * Either bound may be null.
     */
    data class Price(val from: Int?, val to: Int?) : Filter
    data object Sale : Filter
}
