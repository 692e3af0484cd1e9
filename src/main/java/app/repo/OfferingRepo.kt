/*
 * Stores offerings fetched from the backend together with their retailers and an ordering for each
 * context. Both save methods write retailers first, then offerings, then order rows, so each row
 * written can refer to rows saved before it. The order rows use each offering's position in the
 * input list as sortOrder. One method links them to an activity, and the other links them to the
 * product only.
 */
package app.repo

import app.data.dao.ActivityProductDao
import app.data.dao.OfferingEntityBase
import app.data.dao.OfferingKeyedLoader
import app.data.dao.RetailerIdKeyConverter
import app.product.OfferingOrderEntity
import com.pelsarix.pelsarix.api.dtos.OfferingDto
import com.pelsarix.pelsarix.api.dtos.toOffering
import com.pelsarix.pelsarix.api.dtos.toRetailer
import com.pelsarix.pelsarix.data.models.ActivityId
import com.pelsarix.pelsarix.data.models.ProductId

class OfferingRepo internal constructor(
    val fullOfferingDao: OfferingKeyedLoader,
    private val offeringDao: OfferingEntityBase,
    private val offeringOrderDao: ActivityProductDao,
    private val retailerDao: RetailerIdKeyConverter,
) {

    suspend fun saveOfferingsWithRetailers(
        productId: ProductId,
        activityId: ActivityId,
        offerings: List<OfferingDto>
    ) {
        // Save retailers first
        val retailers = offerings.map { it.retailer }.map { it.toRetailer() }
        // Retailers are converted once per offering, so offerings that share a retailer produce
        // repeated entries in this upsert.
        retailerDao.upsertAll(retailers)

        // Save offerings
        val offeringEntities = offerings.map { it.toOffering(productId) }
        offeringDao.upsertAll(offeringEntities)

        // Save order with activity
        val orders = offeringEntities.mapIndexed { index, offering ->
            OfferingOrderEntity(
                offeringId = offering.id,
                activityId = activityId,
                sortOrder = index
            )
        }
        // For example, offerings [A, B, C] get sortOrder 0, 1 and 2 under this activityId.
        offeringOrderDao.attachActivity(activityId, orders)
    }

    suspend fun saveOfferingsByProduct(
        productId: ProductId,
        offerings: List<OfferingDto>
    ) {
        // Save retailers first
        val retailers = offerings.map { it.retailer }.map { it.toRetailer() }
        retailerDao.upsertAll(retailers)

        // Save offerings
        val offeringEntities = offerings.map { it.toOffering(productId) }
        offeringDao.upsertAll(offeringEntities)

        // Save order without activity context
        val orders = offeringEntities.mapIndexed { index, offering ->
            OfferingOrderEntity(
                offeringId = offering.id,
                activityId = null,
                sortOrder = index
            )
        }
        // These order rows carry a null activityId, so only the product id links them.
        offeringOrderDao.attachProduct(productId, orders)
    }
}
