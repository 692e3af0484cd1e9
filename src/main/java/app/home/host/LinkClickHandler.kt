package app.home.host

import productitems.LinkTextItem

/** A tap on the link of a productitems.LinkTextItem: runs the item's action. */
class LinkClickHandler(private val item: LinkTextItem) : () -> Unit {
    override fun invoke() {
        item.onLinkClick.invoke()
    }
}
