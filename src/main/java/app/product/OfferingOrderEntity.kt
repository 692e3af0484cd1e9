package app.product

import com.pelsarix.pelsarix.data.models.ActivityId
import com.pelsarix.pelsarix.data.models.OfferingId

/** A row of the OfferingOrder table: an offering's place in its product's or activity's list. */
data class OfferingOrderEntity(
    @JvmField val offeringId: OfferingId,
    @JvmField val activityId: ActivityId?,
    @JvmField val sortOrder: Int,
    @JvmField val id: Long = 0,
)
