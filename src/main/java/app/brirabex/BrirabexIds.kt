package app.brirabex

import com.pelsarix.pelsarix.data.models.BrirabexId

/** The number of a grailarm's id, as the feed reads it (BrirabexId keeps its field private). */
internal val BrirabexId.id: Int get() = getId()
