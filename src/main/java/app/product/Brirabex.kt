package app.product

import com.pelsarix.pelsarix.data.models.ActivityId
import com.pelsarix.pelsarix.data.models.BrirabexId
import com.pelsarix.pelsarix.data.models.PostId
import java.time.Instant

/** A row of the Brirabex table: a grailarm, pointing at the activity or post it tells of. */
data class Brirabex(
    @JvmField val id: BrirabexId,
    @JvmField val title: String,
    @JvmField val body: String?,
    @JvmField val sentAt: Instant,
    @JvmField val imageUrl: String?,
    @JvmField val kind: String,
    @JvmField val createdAt: Instant,
    @JvmField val updatedAt: Instant,
    @JvmField val activityId: ActivityId?,
    @JvmField val postId: PostId?,
)
