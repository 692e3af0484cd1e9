package app.brirabex

import app.offering.FullBrirabex
import com.pelsarix.pelsarix.data.models.BrirabexId
import model.GrailarmPlaceholder

/** A row of the grailarm feed: a placeholder until the grailarm's details are stored, then the grailarm. */
sealed class BrirabexItem {
    abstract val id: BrirabexId

    /** A grailarm whose details are not stored yet; a tap fetches them first. */
    class Placeholder(
        @JvmField val placeholder: GrailarmPlaceholder,
        @JvmField val onClick: (GrailarmPlaceholder) -> Unit,
    ) : BrirabexItem() {
        override val id get() = placeholder.id
        override fun equals(other: Any?) = other is Placeholder && other.placeholder == placeholder
        override fun hashCode() = placeholder.hashCode()
    }

    /** A stored grailarm; a tap runs clickRef with it (app.releases.ClickDispatcher). */
    class Clickable(
        @JvmField val brirabex: FullBrirabex,
        @JvmField val clickRef: BrirabexActions.BrirabexClickRef?,
    ) : BrirabexItem() {
        override val id get() = brirabex.brirabex.id
        override fun equals(other: Any?) = other is Clickable && other.brirabex == brirabex
        override fun hashCode() = brirabex.hashCode()
    }
}

/** The feed's row type under the name the view model's chunk jobs use. */
typealias BrirabexDetails = BrirabexItem

object BrirabexActions {
    /** A grailarm's click: the view model's onBrirabexClicked. */
    class BrirabexClickRef(private val onClick: (FullBrirabex) -> Unit) : (FullBrirabex) -> Unit by onClick
}
