package app.product

import com.pelsarix.pelsarix.data.models.ProductId
import java.time.Instant

/** A product as a list page carries it. */
data class Page(val id: ProductId, val name: String, val releaseAt: Instant?, val createdAt: Instant, val updatedAt: Instant)
