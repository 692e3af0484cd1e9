/*
 * Shows one filter option as a list row that carries the option and whether it is selected. bind()
 * fills a radio button's label according to the filter subtype and sets its checked state without
 * triggering the new listener. It also shows an icon only for brand and color filters: brands load
 * a remote image, colors tint a drawable. createViewHolder() looks up three required child views
 * and throws, naming the first one missing.
 */
package app.ui.filter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.viewbinding.ViewBindings
import app.adapter.ListItem
import app.databinding.ItemFilterBinding
import app.items.AbstractItem
import com.bumptech.glide.Glide
import com.google.android.material.divider.MaterialDivider
import com.pelsarix.pelsarix.ui.home.search.Filter

class FilterItem(
    val filter: Filter,
    private val selected: Boolean,
) : AbstractItem<ItemFilterBinding>() {

    override val layout: Int
        get() = 2131492933

    /**
     * Both the filter and the selected flag take part, matching hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterItem) return false
        if (filter != other.filter) return false
        if (selected != other.selected) return false
        return true
    }

    /**
     * Unlike equals, the selected flag is ignored, so two rows for one filter count as the same
     * content even when only one is checked.
     */
    override fun isSameContent(other: ListItem): Boolean = other is FilterItem && other.filter == filter

    override fun isSameType(other: ListItem): Boolean = other is FilterItem

    override fun hashCode(): Int {
        var result = filter.hashCode()
        result = 31 * result + selected.hashCode()
        return result
    }

    override fun bind(viewBinding: ItemFilterBinding, position: Int) {
        val isBrandItem = filter is Filter.Brand
        with(viewBinding.radio) {
            // Any other subtype leaves the radio text as it was.
            when (filter) {
                is Filter.Brand -> text = filter.brand.name
                is Filter.Color2 -> text = filter.color.name
                is Filter.Model -> text = filter.model.fullName
                is Filter.Size -> text = filter.value
                is Filter.Sort -> setText(filter.sort.displayRes)
                else -> {}
            }
            // Whatever listener was attached is replaced before isChecked is set, so the listener
            // installed afterwards does not receive this programmatic change.
            setOnCheckedChangeListener(NoOpCheckedChangeListener())
            isChecked = selected
            setOnCheckedChangeListener(CheckedChangeListener(viewBinding))
        }

        with(viewBinding.icon) {
            // The icon stays visible only for brand and color filters; every other subtype hides
            // it without reserving space.
            visibility = if (isBrandItem || filter is Filter.Color2) View.VISIBLE else View.GONE

            if (isBrandItem) {
                // One dimension serves both as the start margin and as all four paddings of the
                // brand icon.
                val padding = viewBinding.root.context.resources.getDimensionPixelSize(2131099818)
                updateLayoutParams<ConstraintLayout.LayoutParams> {
                    marginStart = padding
                }

                updatePadding(left = padding, top = padding, right = padding, bottom = padding)

                Glide.with(viewBinding.root.context)
                    .load((filter as Filter.Brand).brand.iconUrl)
                    .into(this)
            } else if (filter is Filter.Color2) {
                // When getDrawable returns null, the image is cleared. Color.parseColor throws
                // IllegalArgumentException for a malformed hex string.
                val background = viewBinding.root.context.getDrawable(2131165319)
                background?.setTint(Color.parseColor(filter.color.colorHex))
                setImageDrawable(background)
            }
        }
    }

    override fun createViewHolder(v: View): ItemFilterBinding {
        // missingId is updated before each lookup, so the exception always names the first view
        // not found. The divider is only checked for presence and is not stored in the binding.
        var missingId = 2131296474
        if (ViewBindings.findChildViewById(v, 2131296474) as MaterialDivider? != null) {
            missingId = 2131296562
            val icon = ViewBindings.findChildViewById(v, 2131296562) as ImageView?
            if (icon != null) {
                missingId = 2131296755
                val radio = ViewBindings.findChildViewById(v, 2131296755) as RadioButton?
                if (radio != null) {
                    return ItemFilterBinding(v as ConstraintLayout, icon, radio)
                }
            }
        }
        val resourceName = v.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun toString(): String =
        "FilterItem(filter=$filter, selected=$selected)"
}
