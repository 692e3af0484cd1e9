package app.data.dao

import app.product.OfferingOrderEntity
import com.pelsarix.pelsarix.data.models.ActivityId
import com.pelsarix.pelsarix.data.models.ProductId

abstract class ActivityProductDao {
    open suspend fun attachActivity(activityId: ActivityId, productNamespaces: List<OfferingOrderEntity>) =
        attachActivityLinks(this, activityId, productNamespaces)

    open suspend fun attachProduct(productId: ProductId, activityNamespaces: List<OfferingOrderEntity>) =
        attachProductLinks(this, productId, activityNamespaces)

    protected abstract suspend fun clearActivity(activityId: ActivityId)

    protected abstract suspend fun clearProduct(productId: ProductId)

    protected abstract suspend fun removeAll(productNamespaces: List<OfferingOrderEntity>)

    /** The bodies of attachActivity and attachProduct, also run by the implementation inside a transaction. */
    companion object {
        /** Clears the activity's existing links first, then inserts the new ones with removeAll. */
        @JvmStatic
        suspend fun attachActivityLinks(dao: ActivityProductDao, activityId: ActivityId, productNamespaces: List<OfferingOrderEntity>) {
            dao.clearActivity(activityId)
            dao.removeAll(productNamespaces)
        }

        /** Same order as attachActivityLinks: the product is cleared before removeAll runs. */
        @JvmStatic
        suspend fun attachProductLinks(dao: ActivityProductDao, productId: ProductId, activityNamespaces: List<OfferingOrderEntity>) {
            dao.clearProduct(productId)
            dao.removeAll(activityNamespaces)
        }
    }
}
