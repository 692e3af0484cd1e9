package productlist

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.offering.FullProduct
import listadapter.ListItemAdapter

/** What the search result cards ask of their screen: a reminder toggled, and more results once the last one shows. */
interface ProductActions {
    fun onAlarmClicked(product: FullProduct)

    fun onEndReached()
}

/** The search result grid: rows as ListItemAdapter shows them, each as wide as its spanSize (at most spanCount). */
class ProductAdapter(private val actions: ProductActions) : ListItemAdapter() {
    var spanCount = 1

    val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int) = getItem(position).spanSize.coerceAtMost(spanCount)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (position == itemCount - 1) actions.onEndReached()
    }
}
