/*
 * Saves a product from its DTO: first the product row, then its offerings when present, then its
 * images.
 */
package app.repo

import com.pelsarix.pelsarix.api.dtos.ProductDto
import com.pelsarix.pelsarix.api.dtos.toProduct
import com.pelsarix.pelsarix.api.dtos.toProductImages
import com.pelsarix.pelsarix.data.models.ProductId

suspend fun ProductRepo.upsertProduct(dto: ProductDto) {
    productDao.upsert(dto.toProduct())
    // A null offerings list leaves the saved offerings for this product untouched.
    dto.offerings?.let { offerings ->
        offeringRepo.saveOfferingsByProduct(ProductId(dto.id), offerings)
    }
    productImageDao.loadPage(id = dto.id)
    productImageDao.insertAll(dto.toProductImages())
}
