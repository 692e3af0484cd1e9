/*
 * Abstract DAO base for products, keyed by the decimal text of a ProductId. Loading one entry or a
 * batch by ids is left to subclasses.
 */
package app.data.dao

import androidx.room.RoomDatabase
import app.product.OfferingEntity
import app.product.Product
import com.pelsarix.pelsarix.data.models.ProductId

abstract class AlarmDao(str: String, roomDatabase: RoomDatabase) : BaseDao<Product, ProductId>(str, roomDatabase) {
    /**
     * Final, so every subclass keys rows the same way: ProductId 42 gives "42".
     */
    final override fun keyOf(id: ProductId): Any = id.getId().toString()

    /**
     * Both loaders are left to subclasses.
     */
    abstract suspend fun loadById(productId: ProductId): OfferingEntity?

    abstract suspend fun loadByIds(ids: List<ProductId>): List<Product>
}
