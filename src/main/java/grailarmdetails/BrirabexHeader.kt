/*
 * Binds the header row of a grailarm's details from the inner record of a FullBrirabex. It sets
 * the title and body, the sent date as DateFormats.displayFormatter formats it, and the image,
 * which Glide loads from its URL.
 */
package grailarmdetails

import android.view.View
import app.offering.FullBrirabex
import app.ui.util.DateFormats
import com.bumptech.glide.Glide
import com.pelsarix.pelsarix.R
import com.xwray.groupie.viewbinding.BindableItem
import databinding.ItemBrirabexBinding

/** The head of a grailarm's details: its image, title, date and text. */
class BrirabexHeader(private val brirabex: FullBrirabex) : BindableItem<ItemBrirabexBinding>() {

    override fun getLayout() = R.layout.item_brirabex_header

    override fun initializeViewBinding(view: View) = ItemBrirabexBinding.bind(view)

    override fun bind(binding: ItemBrirabexBinding, position: Int) {
        val details = brirabex.brirabex
        binding.title.text = details.title
        binding.date.text = DateFormats.displayFormatter.format(details.sentAt)
        binding.body.text = details.body
        // Glide ties the load to the image view, so a later bind replaces an earlier request into
        // the same view.
        Glide.with(binding.image).load(details.imageUrl).into(binding.image)
    }

    /**
     * Equality and hash follow the wrapped FullBrirabex, so headers built from equal data compare
     * equal.
     */
    override fun hashCode() = brirabex.hashCode()

    override fun equals(other: Any?) = other is BrirabexHeader && other.brirabex == brirabex
}
