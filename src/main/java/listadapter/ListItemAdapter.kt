/*
 * Adapts a list of ListItems to a RecyclerView. Each item's layout id serves as its view type, and
 * the item itself creates and binds its holder. Submitted lists are diffed by ListItemDiff before
 * the rows update.
 */
package listadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ListItem

/** Shows a list of [ListItem]s (each row's view type is its layout), diffed on submitList; a tap on a row goes to the item click listener. */
open class ListItemAdapter : ListAdapter<ListItem, RecyclerView.ViewHolder>(ListItemDiff) {
    private var itemClickListener: ((ListItem, View) -> Unit)? = null

    fun setItemClickListener(listener: (ListItem, View) -> Unit) {
        itemClickListener = listener
    }

    /**
     * Returning the layout resource lets onCreateViewHolder inflate viewType directly.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).layout

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // Only the view type reaches this method, so the first current item with that layout
        // builds the holder. Items that share a layout must therefore build the same kind of
        // holder.
        return currentList.first { it.layout == viewType }.createHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position).bindHolder(holder, position)
        holder.itemView.setOnClickListener { view ->
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) itemClickListener?.invoke(getItem(at), view)
        }
    }

    private object ListItemDiff : DiffUtil.ItemCallback<ListItem>() {
        /**
         * Items count as the same only when the new item agrees on both type and content key, for
         * example two ModelItems with equal model ids.
         */
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem) =
            newItem.isSameType(oldItem) && newItem.isSameContent(oldItem)

        @Suppress("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem) = newItem == oldItem
    }
}
