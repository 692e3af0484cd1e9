package product

import android.view.View
import app.adapter.ListItem
import app.items.AbstractItem
import app.offering.FullProduct
import app.product.Product
import app.product.ReleaseSortMode
import com.pelsarix.pelsarix.R
import productitems.ProductCardBinding
import productitems.ProductCardBindingKt
import productlist.ProductActions

/** A product of the search results: its record ([data]) with its stored details and reminder flag ([full]). */
data class ProductModel(val full: FullProduct) {
    val data: Product get() = full.product
}

/** A search result's card, as the release calendar shows a product; its reminder button goes to [actions]. */
class ProductItem(val product: ProductModel, private val actions: ProductActions) : AbstractItem<ProductCardBinding>() {
    override val layout: Int get() = R.layout.product_card

    override fun isSameType(other: ListItem) = other is ProductItem

    override fun isSameContent(other: ListItem) = other is ProductItem && other.product.data.productId == product.data.productId

    override fun createViewHolder(v: View): ProductCardBinding = ProductCardBinding.bind(v)

    override fun bind(viewBinding: ProductCardBinding, position: Int) = ProductCardBindingKt.bindProductCard(
        viewBinding, product.full, ReleaseSortMode.ReleaseAt, null, { actions.onAlarmClicked(it) }, null,
    )

    override fun equals(other: Any?) = other is ProductItem && other.product == product

    override fun hashCode() = product.hashCode()

    override fun toString() = "ProductItem(product=$product)"
}
