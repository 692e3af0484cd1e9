package app.data.dao

import androidx.room.RoomDatabase
import app.product.ProductImage
import com.pelsarix.pelsarix.data.models.ProductImageId

/**
 * Base DAO for ProductImage. keyOf turns a ProductImageId into its id as a decimal string, so id 7
 * gives "7".
 */
abstract class ProductImageIdKeyedAdapter(str: String, roomDatabase: RoomDatabase) : BaseDao<ProductImage, ProductImageId>(str, roomDatabase) {
    /** Deletes the images of the product with this id. */
    abstract suspend fun loadPage(id: Int): Any?

    final override fun keyOf(id: ProductImageId): Any = id.getId().toString()
}
