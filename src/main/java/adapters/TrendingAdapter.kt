package adapters

import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import pagination.PagedAsyncList

/** The trending cards: binding a card near either end asks the pager for more. */
class TrendingAdapter(private val pager: PagedAsyncList<*, *>) : GroupieAdapter() {
    fun submitItems(items: List<Item<*>>) = update(items)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (position <= 1) pager.requestPrepend()
        if (position >= itemCount - 2) pager.requestAppend()
        super.onBindViewHolder(holder, position, payloads)
    }
}
