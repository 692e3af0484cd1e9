package app.product

import com.pelsarix.pelsarix.data.models.PostId
import java.time.Instant

/** A post as a list page carries it. */
data class NewsItem(val id: PostId, val createdAt: Instant, val updatedAt: Instant, val title: String, val publishedAt: Instant)
