package productitems

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.Utils
import app.offering.FullOffering
import app.product.OfferingEntity
import app.product.Product
import com.pelsarix.pelsarix.R
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import databinding.ItemOfferingBinding

/**
 * One retailer's offering of a product: retailer, price (the base price struck through when
 * reduced) and sizes. A tap logs the affiliate click and hands the offering to onOfferingLinkClicked.
 */
class OfferingItem(
    @JvmField val offering: FullOffering,
    @JvmField val product: Product,
    @JvmField val onOfferingLinkClicked: (OfferingEntity) -> Unit
) : BindableItem<ItemOfferingBinding>() {
    /** The tap's action, under the name AffiliateLinkClickListener reads. */
    @JvmField val onOfferingClick = onOfferingLinkClicked

    override fun getLayout() = R.layout.item_offering

    override fun initializeViewBinding(view: View) = ItemOfferingBinding.bind(view)

    override fun bind(binding: ItemOfferingBinding, position: Int) {
        binding.retailer.text = offering.retailer.name
        Utils.bindPrice(binding.price, binding.basePrice, offering.offering.price)
        val sizes = GroupieAdapter()
        binding.sizes.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.sizes.adapter = sizes
        sizes.update(offering.offering.sizes.map { SizeItem(it) })
        binding.root.setOnClickListener(AffiliateLinkClickListener(binding.root.context, this))
    }

    override fun isSameAs(other: Item<*>) = other is OfferingItem && other.offering.offering.id == offering.offering.id

    override fun hasSameContentAs(other: Item<*>) =
        other is OfferingItem && other.offering == offering && other.product == product
}
