package productitems

import android.view.View
import app.offering.FullOffering
import app.product.Product
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.data.models.Offering
import com.xwray.groupie.viewbinding.BindableItem
import databinding.ItemOfferingBinding

/** One retailer's offering of product; a tap hands the offering to onOfferingLinkClicked. */
class OfferingItem(
    @JvmField val offering: FullOffering,
    @JvmField val product: Product,
    @JvmField val onOfferingLinkClicked: (Offering) -> Unit,
) : BindableItem<ItemOfferingBinding>() {

    override fun getLayout() = R.layout.item_offering

    override fun initializeViewBinding(view: View) = ItemOfferingBinding.bind(view)

    override fun bind(binding: ItemOfferingBinding, position: Int) {
        val context = binding.root.context
        binding.retailer.text = offering.retailer.name
        binding.stock.text = context.getString(if (offering.offering.isInStock) R.string.brirabex_in_stock else R.string.brirabex_out_of_stock)
        binding.price.text = offering.offering.currentPrice?.let { context.getString(R.string.brirabex_offering_price, it) }
        binding.root.setOnClickListener { onOfferingLinkClicked(offering.offering) }
    }

    override fun hashCode() = offering.hashCode()

    override fun equals(other: Any?) = other is OfferingItem && other.offering == offering && other.product == product
}
