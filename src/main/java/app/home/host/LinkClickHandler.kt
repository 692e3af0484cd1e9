package app.home.host

import productitems.LinkTextItem

/** A link tapped in a LinkTextItem runs the item's own action (the link's URL is not opened). */
class LinkClickHandler(private val item: LinkTextItem) : (String) -> Unit {
    override fun invoke(url: String) {
        item.onLinkClick.invoke()
    }
}
