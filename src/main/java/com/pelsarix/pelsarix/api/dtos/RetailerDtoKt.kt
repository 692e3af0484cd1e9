/*
 * Converts a RetailerDto to Retailer, wrapping id as RetailerId and passing image_url last.
 */
package com.pelsarix.pelsarix.api.dtos

import com.pelsarix.pelsarix.data.models.RetailerId

import app.product.Retailer

fun RetailerDto.toRetailer(): Retailer {
    return Retailer(
        RetailerId(this.id),
        this.name,
        this.is_reseller,
        this.image_url,
    )
}
