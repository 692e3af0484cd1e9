package app.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.adapter.ListItem

/** A [ListItem] bound through a ViewBinding: createViewHolder makes the binding of a row's view, bind fills it. */
abstract class AbstractItem<T : ViewBinding> : ListItem() {
    abstract fun createViewHolder(v: View): T

    abstract fun bind(viewBinding: T, position: Int)

    class Holder<T : ViewBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root)

    final override fun createHolder(view: View): RecyclerView.ViewHolder = Holder(createViewHolder(view))

    @Suppress("UNCHECKED_CAST")
    final override fun bindHolder(holder: RecyclerView.ViewHolder, position: Int) = bind((holder as Holder<T>).binding, position)
}
