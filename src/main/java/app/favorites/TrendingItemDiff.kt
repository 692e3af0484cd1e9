/*
 * Tells DiffUtil that two rows are the same item when their product ids match. They are unchanged
 * when the pairs are equal, which compares both the FullProduct and the nullable price by equals.
 */
package app.favorites

import androidx.recyclerview.widget.DiffUtil
import app.offering.FullProduct
import app.offering.OfferingPrice

/** Trending rows: the same product, and the same product and price. */
internal class TrendingItemDiff : DiffUtil.ItemCallback<Pair<FullProduct, OfferingPrice?>>() {
    override fun areItemsTheSame(oldItem: Pair<FullProduct, OfferingPrice?>, newItem: Pair<FullProduct, OfferingPrice?>) =
        oldItem.first.product.productId == newItem.first.product.productId

    override fun areContentsTheSame(oldItem: Pair<FullProduct, OfferingPrice?>, newItem: Pair<FullProduct, OfferingPrice?>) =
        oldItem == newItem
}
