package com.pelsarix.pelsarix.api.dtos

import com.pelsarix.pelsarix.data.models.ProductId
import com.pelsarix.pelsarix.data.models.ProductImageId
import app.product.Product
import app.product.ProductImage

/**
 * Images and offerings are not carried over. Timestamps keep their instant but lose the offset.
 */
fun ProductDto.toProduct(): Product {
    return Product(
        id = ProductId(id),
        name = name,
        color = color,
        primaryColor = primary_color,
        price = price_in_eur,
        sku = sku,
        releaseAt = release_at?.toInstant(),
        updatedAt = updated_at.toInstant(),
        createdAt = created_at.toInstant(),
        permalink = permalink,
        rank = rank,
        gid = gid,
    )
}

/**
 * order is the image's position in the list, counting from 0, and every image gets this product's
 * id. An empty list gives an empty result.
 */
fun ProductDto.toProductImages(): List<ProductImage> {
    return images.mapIndexed { index, image ->
        ProductImage(
            id = ProductImageId(image.id),
            order = index,
            productId = ProductId(id),
            imageUrl = image.image_url,
            copyright = image.copyright,
            imageThumbUrl = image.image_thumb_url,
        )
    }
}
