/*
 * Describes one model chip for the list adapter: its layout, how the adapter tells it apart across
 * list updates, and the text it binds.
 */
package filter

import android.view.View
import app.adapter.ListItem
import app.items.AbstractItem
import app.product.ProductFilters
import com.pelsarix.pelsarix.R
import databinding.ItemModelBinding

/** A chip of the search's model row; tapping it filters the results by [model]. */
data class ModelItem(val model: ProductFilters.Model) : AbstractItem<ItemModelBinding>() {
    override val layout: Int get() = R.layout.item_model

    override fun isSameType(other: ListItem) = other is ModelItem

    /**
     * Two chips count as the same content when their models share an id, even if other model
     * fields such as fullName differ.
     */
    override fun isSameContent(other: ListItem) = other is ModelItem && other.model.id == model.id

    override fun createViewHolder(v: View): ItemModelBinding = ItemModelBinding.bind(v)

    override fun bind(viewBinding: ItemModelBinding, position: Int) {
        viewBinding.root.text = model.fullName
    }
}
