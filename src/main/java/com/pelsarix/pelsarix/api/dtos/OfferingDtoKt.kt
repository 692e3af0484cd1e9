/*
 * Converts a parsed offering into the stored entity, wrapping its ids in typed wrappers and
 * attaching the product id the caller passes in.
 */
package com.pelsarix.pelsarix.api.dtos

import com.pelsarix.pelsarix.data.models.OfferingId
import com.pelsarix.pelsarix.data.models.ProductId
import com.pelsarix.pelsarix.data.models.RetailerId
import app.product.OfferingEntity

/**
 * Only the retailer's id is kept. price_in_eur becomes basePrice, and current_price_in_eur becomes
 * currentPrice.
 */
fun OfferingDto.toOffering(productId: ProductId): OfferingEntity {
    return OfferingEntity(
        id = OfferingId(this.id),
        url = this.url,
        retailerId = RetailerId(this.retailer.id),
        isInStock = this.in_stock,
        productId = productId,
        sizes = this.sizes,
        currentPrice = this.current_price_in_eur,
        basePrice = this.price_in_eur,
    )
}
