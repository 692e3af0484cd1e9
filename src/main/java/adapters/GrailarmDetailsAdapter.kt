package adapters

import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item

/** The rows of a grailarm's details. */
class GrailarmDetailsAdapter : GroupieAdapter() {
    /** Each submitted list replaces the shown one. */
    fun submit(items: List<Item<*>>) = update(items)
}
