/*
 * Exposes the repository's favorites and holds a refresh trigger for the page. The lambda given to
 * k pairs each favorite with product info fetched by its product id.
 */
package com.pelsarix.pelsarix.ui.home.favorites

import brimeza.et.i
import brimeza.et.k
import brimeza.model.FavoriteProduct
import brimeza.model.ProductInfo
import brimeza.repository.ProductRepository
import brimeza.t3.h0
import brimeza.ui.RefreshTrigger

@brimeza.cl.a
class VmFavoritesPage @brimeza.vo.a constructor(
    productRepo: ProductRepository,
) : h0() {
    val products: i<List<Pair<FavoriteProduct, ProductInfo>>> =
        productRepo.favorites()
            .k { shoeDesigns ->
                shoeDesigns.map { it to productRepo.getProductInfo(it.product.id) }
            }

    val refreshTrigger: RefreshTrigger = RefreshTrigger()
}
