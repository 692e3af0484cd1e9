package app.brirabex

import androidx.recyclerview.widget.DiffUtil

/** The same grailarm is the same row; its content changes when its details arrive or change. */
class BrirabexItemCallback : DiffUtil.ItemCallback<BrirabexItem>() {
    override fun areItemsTheSame(oldItem: BrirabexItem, newItem: BrirabexItem) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: BrirabexItem, newItem: BrirabexItem) = oldItem == newItem
}
