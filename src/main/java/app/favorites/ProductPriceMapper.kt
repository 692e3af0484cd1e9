/*
 * Pairs each product with its sort key, looked up by product id, keeping list order.
 */
package app.favorites

import app.offering.FullProduct
import app.repo.ProductRepo

internal class ProductPriceMapper(private val productRepo: ProductRepo) {
    suspend operator fun invoke(products: List<FullProduct>) = products.map { it to productRepo.findSortKey(it.product.productId) }
}
