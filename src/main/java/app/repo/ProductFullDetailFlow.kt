/*
 * Loads a product together with its offerings and returns null when no product with that id is
 * stored. The offerings come from the offering repository's DAO.
 */
package app.repo

import com.pelsarix.pelsarix.data.models.ProductId
import app.offering.FullProduct
import app.offering.FullProductDetail

class ProductFullDetailFlow(private val repo: ProductRepo, private val productId: ProductId) {
    suspend operator fun invoke(): FullProductDetail? {
        val product = repo.fullProductDao.findById(productId) as FullProduct? ?: return null
        val offerings = repo.offeringRepo.fullOfferingDao.getByProduct(productId)
        return FullProductDetail(product, offerings)
    }

}
