/*
 * Read-only base for product queries that load each product with its relations, as a one-shot list
 * or as flows.
 */
package app.data.dao

import app.offering.FullProduct
import com.pelsarix.pelsarix.data.db.AppDatabase
import com.pelsarix.pelsarix.data.models.ProductId
import kotlinx.coroutines.flow.Flow

abstract class ProductKeyedDao(str: String, appDatabase: AppDatabase) : KeyedQuery(str, appDatabase) {
    abstract suspend fun getAll(): List<FullProduct>

    abstract fun observeAll(): Flow<List<FullProduct>>

    abstract fun observeByIds(ids: List<ProductId>): Flow<List<FullProduct>>

    /**
     * The id must be a ProductId, or the cast throws; the key is its number as text, so 42 gives
     * "42".
     */
    final override fun keyOf(id: Any): String = (id as ProductId).getId().toString()
}
