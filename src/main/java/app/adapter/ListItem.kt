package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of a [listadapter.ListItemAdapter]. The adapter takes a row of the next list for a row of the
 * current one when both isSameType and isSameContent say so, and binds it again unless the two are equal.
 */
abstract class ListItem {
    abstract val layout: Int

    abstract fun isSameType(other: ListItem): Boolean

    abstract fun isSameContent(other: ListItem): Boolean

    /** Columns the row takes in a grid (capped at the grid's span count). */
    open val spanSize: Int get() = 1

    abstract fun createHolder(view: View): RecyclerView.ViewHolder

    abstract fun bindHolder(holder: RecyclerView.ViewHolder, position: Int)
}
