package app.product

import com.pelsarix.pelsarix.data.models.ActivityId
import com.pelsarix.pelsarix.data.models.ProductId
import java.time.Instant

/** A row of the Activity table. */
data class ActivityEntity(
    @JvmField val id: ActivityId,
    @JvmField val productId: ProductId,
    @JvmField val happenedAt: Instant,
    @JvmField val createdAt: Instant,
    @JvmField val updatedAt: Instant,
)
