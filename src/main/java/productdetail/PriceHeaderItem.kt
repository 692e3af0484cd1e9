/*
 * Binds the product page's header row from a FullProduct and an optional price. The image work is
 * posted to the root view; the name and formatted price are set directly. The favourite button
 * shows the stored favourite flag and runs favAction when tapped.
 */
package productdetail

import android.view.View
import app.offering.FullProduct
import app.ui.util.DeferredTask
import com.pelsarix.pelsarix.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import databinding.ItemPriceHeaderBinding
import kotlin.math.roundToInt

/**
 * The top of the product page: image, name, price (rounded to whole euros, or the placeholder
 * without one) and the favourite button, which runs favAction.
 */
class PriceHeaderItem(
    val fullProduct: FullProduct,
    private val favAction: () -> Unit,
    val price: Float?
) : BindableItem<ItemPriceHeaderBinding>() {
    override fun getLayout() = R.layout.item_price_header

    override fun initializeViewBinding(view: View) = ItemPriceHeaderBinding.bind(view)

    override fun bind(binding: ItemPriceHeaderBinding, position: Int) {
        // The image is set by a Runnable posted to the root, so it runs after bind returns rather
        // than inside it.
        binding.root.post(DeferredTask(0, binding.image, fullProduct))
        binding.name.text = fullProduct.product.name
        binding.price.text = if (price != null) {
            // Kotlin's roundToInt rounds ties up, so 19.5 gives 20 and 19.4 gives 19.
            binding.root.context.getString(R.string.product_details_price_format, price.roundToInt())
        } else {
            binding.root.context.getString(R.string.product_details_price_format_place_holder)
        }
        // Both isActivated and the choice between the fill and vector drawables follow the stored
        // flag. A tap only runs favAction, so the look changes only when an item with the updated
        // product is bound.
        val isFavorite = fullProduct.getDbExtra().isFavorite
        binding.favorite.isActivated = isFavorite
        binding.favorite.setImageResource(if (isFavorite) R.drawable.fill else R.drawable.vector)
        binding.favorite.setOnClickListener { favAction() }
    }

    /**
     * Any two price headers count as the same row, so a new product or price updates this row in
     * place, and hasSameContentAs decides whether to rebind.
     */
    override fun isSameAs(other: Item<*>) = other is PriceHeaderItem

    override fun hasSameContentAs(other: Item<*>) =
        other is PriceHeaderItem && other.fullProduct == fullProduct && other.price == price
}
