/*
 * Maps a ProductDto into the app's Product and ProductImage models.
 */
package com.pelsarix.pelsarix.api.dtos

import com.pelsarix.pelsarix.data.models.ProductId
import com.pelsarix.pelsarix.data.models.ProductImageId
import app.product.Product
import app.product.ProductImage

/**
 * Arguments are positional, so their order must follow Product's constructor; timestamps become
 * Instants, which keep the moment but drop the offset.
 */
fun ProductDto.toProduct(): Product {
    return Product(
        ProductId(id),
        name,
        color,
        primary_color,
        price_in_eur,
        sku,
        release_at?.toInstant(),
        updated_at.toInstant(),
        created_at.toInstant(),
        permalink,
        rank,
        gid,
    )
}

/**
 * index is each image's 0-based position in the list, and every image carries the parent product's
 * id.
 */
fun ProductDto.toProductImages(): List<ProductImage> {
    return images.mapIndexed { index, image ->
        ProductImage(
            ProductImageId(image.id),
            index,
            ProductId(id),
            image.image_url,
            image.copyright,
            image.image_thumb_url,
        )
    }
}
