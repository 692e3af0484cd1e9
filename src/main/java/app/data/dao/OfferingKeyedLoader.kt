package app.data.dao

import app.offering.FullOffering
import com.pelsarix.pelsarix.data.db.AppDatabase
import com.pelsarix.pelsarix.data.models.OfferingId
import com.pelsarix.pelsarix.data.models.ProductId
import kotlinx.coroutines.flow.Flow

abstract class OfferingKeyedLoader(table: String, database: AppDatabase) : KeyedQuery(table, database) {
    abstract suspend fun getByProduct(productId: ProductId): List<FullOffering>

    abstract fun observeForProduct(productId: ProductId): Flow<List<FullOffering>>

    /**
     * The key is the string form of the offering's id, so an id of 42 gives "42".
     */
    final override fun keyOf(id: Any): String = (id as OfferingId).getId().toString()
}
