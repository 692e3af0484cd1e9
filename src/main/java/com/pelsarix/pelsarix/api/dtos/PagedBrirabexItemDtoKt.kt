package com.pelsarix.pelsarix.api.dtos

import com.pelsarix.pelsarix.data.models.BrirabexId
import domain.GrailarmItem
import api.client.LinkHeader
import pagination.PagingResult
import result.Either
import retrofit2.Response
import util.ResultUtils

/**
 * Any throwable, including one from link-header parsing, becomes a failure. A null body yields an
 * empty page instead of a failure.
 */
fun Response<List<PagedBrirabexItemDto>>.toPage(): Either<Throwable, PagingResult<String,GrailarmItem>> {
    return try {
        val links = LinkHeader.parse(this.raw().headers["link"])
        Either.Right(
            PagingResult(
                results = (this.body()?.map { it.toPagedBrirabexItem() }) ?: emptyList(),
                previous = links.previous,
                next = links.next,
            )
        )
    } catch (t: Throwable) {
        ResultUtils.failure(t, t)
    }
}

fun PagedBrirabexItemDto.toPagedBrirabexItem(): GrailarmItem {
    // toInstant keeps the same moment but drops the original UTC offset.
    return GrailarmItem(
        id = BrirabexId(this.id),
        title = this.title,
        sentAt = this.sent_at.toInstant(),
        kind = this.kind,
        createdAt = this.created_at.toInstant(),
        updatedAt = this.updated_at.toInstant(),
    )
}
