/*
 * A Groupie item that draws nothing and only sets its own height, recomputed each time the row is
 * bound.
 */
package productitems

import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import com.pelsarix.pelsarix.R
import com.xwray.groupie.Item

/** An empty row across the list, scale times the dimension size high. */
class SpacerItem(@DimenRes private val size: Int, private val scale: Float) : Item<RecyclerView.ViewHolder>() {
    override fun getLayout() = R.layout.item_spacer

    override fun createViewHolder(itemView: View) = object : RecyclerView.ViewHolder(itemView) {}

    override fun bind(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val view = viewHolder.itemView
        // Height in pixels is getDimension(size) times scale, truncated by toInt. For example,
        // 16.0 px at scale 1.5 gives 24. The item view must already have layout params.
        view.layoutParams = view.layoutParams.apply { height = (view.resources.getDimension(size) * scale).toInt() }
    }
}
