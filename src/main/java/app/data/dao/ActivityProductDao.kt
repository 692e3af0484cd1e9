package app.data.dao

import com.pelsarix.pelsarix.data.models.ActivityId
import com.pelsarix.pelsarix.data.models.ProductId

abstract class ActivityProductDao {
    /**
     * Clears the activity's existing links first, then hands the namespace list to removeAll.
     */
    open suspend fun addActivityLinks(activityId: ActivityId, productNamespaces: ArrayList<Any>) {
        clearActivity(activityId)
        removeAll(productNamespaces)
    }

    /**
     * Same order as addActivityLinks: the product is cleared before removeAll runs.
     */
    open suspend fun addProductLinks(productId: ProductId, activityNamespaces: ArrayList<Any>) {
        clearProduct(productId)
        removeAll(activityNamespaces)
    }


    protected abstract suspend fun clearActivity(activityId: ActivityId)

    protected abstract suspend fun clearProduct(productId: ProductId)

    protected abstract suspend fun removeAll(productNamespaces: MutableList<Any>)

}
