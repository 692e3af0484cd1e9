package domain

import com.pelsarix.pelsarix.data.models.BrirabexId
import java.time.Instant

/** A grailarm as a list page carries it. */
data class GrailarmItem(val id: BrirabexId, val title: String?, val sentAt: Instant, val kind: String, val createdAt: Instant, val updatedAt: Instant)
