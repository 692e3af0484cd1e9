/*
 * Stores ProductExtra rows keyed by the string form of a ProductId; update loads an extra, or a
 * default with both flags false when absent, applies edit, then upserts it.
 */
package app.data.dao

import androidx.room.RoomDatabase
import app.product.ProductExtra
import com.pelsarix.pelsarix.data.models.ProductId

abstract class ProductDao(
    tableName: String,
    database: RoomDatabase
): BaseDao<ProductExtra, ProductId>(tableName, database) {

    final override fun keyOf(id: ProductId): String {
        return id.getId().toString()
    }


    suspend fun update(productId: ProductId, edit: (ProductExtra)-> ProductExtra){
        val productExtra = findById(productId) as ProductExtra? ?: ProductExtra(productId, false, false)
        upsert(edit(productExtra))
    }

}
