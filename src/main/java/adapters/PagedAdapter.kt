package adapters

import adapter.PagingAdapter
import androidx.recyclerview.widget.DiffUtil
import pagination.PagedAsyncList

/** PagingAdapter under the names the news list uses: peekItem reads without loading, submit shows a new list. */
abstract class PagedAdapter<T : Any>(diffCallback: DiffUtil.ItemCallback<T>, pager: PagedAsyncList<*, *>) :
    PagingAdapter<T>(diffCallback, pager) {

    fun peekItem(position: Int): T = peek(position)

    fun submit(items: List<T>) = submitList(items)
}
