/*
 * Binds grailarm feed rows into item_brirabex views. A placeholder shows its title and send date,
 * with no body and no image. A stored grailarm shows its title, body, date and a Glide-loaded
 * image. Both row kinds reuse one holder type, so each branch sets every view the other one
 * changes.
 */
package app.brirabex

import adapter.PagingAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.releases.ClickDispatcher
import app.ui.util.DateFormats
import com.bumptech.glide.Glide
import com.pelsarix.pelsarix.R
import databinding.ItemBrirabexBinding
import pagination.PagedAsyncList

/** The grailarm feed's rows; binding a row near either end asks the pager for more. */
class BrirabexAdapter(
    diffCallback: DiffUtil.ItemCallback<BrirabexItem>,
    asyncList: PagedAsyncList<*, *>,
) : PagingAdapter<BrirabexItem>(diffCallback, asyncList) {

    class ViewHolder(val binding: ItemBrirabexBinding) : RecyclerView.ViewHolder(binding.root)

    /** Each submitted list replaces the shown one. */
    fun submit(items: List<BrirabexItem>) = submitList(items)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(ItemBrirabexBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_brirabex, parent, false)))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as ViewHolder).binding
        /**
         * Uses getItem rather than peek, so binding this position can ask the pager to prepend or
         * append.
         */
        when (val item = getItem(position)) {
            is BrirabexItem.Placeholder -> {
                binding.title.text = item.placeholder.title
                // Hidden here because a recycled holder may still show a stored grailarm's body.
                binding.body.visibility = View.GONE
                binding.date.text = DateFormats.displayFormatter.format(item.placeholder.sentAt)
                // Clearing cancels any image load left from the grailarm this recycled holder
                // showed before, so a placeholder shows no stale picture.
                Glide.with(binding.image).clear(binding.image)
                // The tap passes the placeholder on, which fetches the grailarm's details before
                // anything opens.
                binding.root.setOnClickListener { item.onClick(item.placeholder) }
            }
            is BrirabexItem.Clickable -> {
                val brirabex = item.brirabex.brirabex
                binding.title.text = brirabex.title
                binding.body.text = brirabex.body
                // A null or empty body is hidden so it takes no space. Any other body sets the
                // view visible again after a placeholder hid it.
                binding.body.visibility = if (brirabex.body.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.date.text = DateFormats.displayFormatter.format(brirabex.sentAt)
                Glide.with(binding.image).load(brirabex.imageUrl).into(binding.image)
                binding.root.setOnClickListener(ClickDispatcher(3, item))
            }
        }
    }
}
