package adapters

import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item

/** The product page's rows: a list of Groupie items, diffed on each new list. */
class ProductAdapter : GroupieAdapter() {
    fun submitList(items: List<Any>) = update(items.map { it as Item<*> })
}
