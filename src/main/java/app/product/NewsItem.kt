package app.product

import com.pelsarix.pelsarix.data.models.PostId
import java.time.Instant

/** A post as a list page carries it. */
data class NewsItem(val id: PostId, val createdAt: Instant, val updatedAt: Instant, @JvmField val title: String, val publishedAt: Instant) {
    /** The id and the publication time under the names the news rows read. */
    @JvmField val info: PostId = id
    @JvmField val date: Instant = publishedAt
}
