package app.product

import app.offering.OfferingPrice
import com.pelsarix.pelsarix.data.models.OfferingId
import com.pelsarix.pelsarix.data.models.ProductId
import com.pelsarix.pelsarix.data.models.RetailerId

/** A row of the Offering table: one retailer's offer of a product. */
data class OfferingEntity(
    @JvmField val id: OfferingId,
    @JvmField val url: String,
    @JvmField val isInStock: Boolean,
    @JvmField val retailerId: RetailerId,
    @JvmField val productId: ProductId,
    @JvmField val sizes: List<Double>,
    @JvmField val currentPrice: Float?,
    @JvmField val basePrice: Float?,
) {
    /** Its price (the base price falling back to the current one), null while it has none. */
    fun getDbExtra(): OfferingPrice? = currentPrice?.let { OfferingPrice(it, basePrice ?: it) }
    /** The offering's price: its current price (the base price without one) and its base price; null without either. */
    val price: OfferingPrice?
        get() = (currentPrice ?: basePrice)?.let { current -> OfferingPrice(current, basePrice ?: current) }
}
