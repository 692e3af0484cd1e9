/*
 * Names each filter category as a constant, without any chosen value.
 */
package com.pelsarix.pelsarix.ui.home.search

import androidx.annotation.Keep

@Keep
enum class FilterType {
    Sort,
    Sale,
    Brand,
    Price,
    Model,
    Color,
    Size
}
