package adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pagination.PagedAsyncList

/** A list adapter over a pager: binding a row near either end asks the pager for more. */
abstract class PagingAdapter<T : Any>(diffCallback: DiffUtil.ItemCallback<T>, private val pager: PagedAsyncList<*, *>) :
    ListAdapter<T, RecyclerView.ViewHolder>(diffCallback) {

    /** The item at position, without loading. */
    fun peek(position: Int): T = super.getItem(position)

    public override fun getItem(position: Int): T {
        if (position <= 1) pager.requestPrepend()
        if (position >= itemCount - 2) pager.requestAppend()
        return super.getItem(position)
    }
}
