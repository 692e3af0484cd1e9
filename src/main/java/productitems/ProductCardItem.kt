package productitems

import android.view.View
import app.offering.FullProduct
import app.offering.OfferingPrice
import app.product.ReleaseSortMode
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.data.models.ProductId
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

/**
 * A product card in a grid of product cards (two a row), showing the release date and price; the
 * card's reminder button runs alarmAction. A click on the card goes to the adapter's item listener.
 */
abstract class ProductCardItem(
    val product: FullProduct,
    val price: OfferingPrice?,
    private val alarmAction: (FullProduct) -> Unit,
) : BindableItem<ProductCardBinding>() {
    val productId: ProductId get() = product.product.productId

    override fun getLayout() = R.layout.product_card

    override fun initializeViewBinding(view: View): ProductCardBinding = ProductCardBinding.bind(view)

    override fun bind(binding: ProductCardBinding, position: Int) =
        ProductCardBindingKt.bindProductCard(binding, product, ReleaseSortMode.ReleaseAt, null, alarmAction, price)

    override fun getSpanSize(spanCount: Int, position: Int) = 1

    override fun isSameAs(other: Item<*>) = other.javaClass == javaClass && (other as ProductCardItem).productId == productId

    override fun hasSameContentAs(other: Item<*>) = other is ProductCardItem && other.product == product && other.price == price
}
