/*
 * Lists the launch types AR and Product, kept by @Keep when the code is shrunk.
 */
package com.pelsarix.pelsarix.views.product

import androidx.annotation.Keep

@Keep
enum class ProductLaunchType {
    AR, Product
}
