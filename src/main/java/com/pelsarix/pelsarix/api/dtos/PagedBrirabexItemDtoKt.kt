/*
 * Turns a Retrofit response holding a list of items into a paging result, taking the items from
 * the body and the previous and next keys from the Link header.
 */
package com.pelsarix.pelsarix.api.dtos

import com.pelsarix.pelsarix.data.models.BrirabexId
import domain.GrailarmItem
import api.client.LinkHeader
import pagination.PagingResult
import arrow.core.Either
import retrofit2.Response

fun Response<List<PagedBrirabexItemDto>>.toPage(): Either<Throwable, PagingResult<String,GrailarmItem>> {
    return try {
        val links = LinkHeader.Parser.parse(this.raw().headers["link"])
        // A null body yields an empty page rather than a failure, and the header links are still
        // used.
        Either.Right(
            PagingResult(
                items = (this.body()?.map { it.toPagedBrirabexItem() }) ?: emptyList(),
                prevKey = links.previous,
                nextKey = links.next,
            )
        )
    } catch (t: Throwable) {
        // Any failure from parsing the header or mapping the items is returned as Left, so it is
        // never thrown to callers.
        Either.Left(t)
    }
}

/**
 * toInstant keeps each timestamp's moment but drops its offset.
 */
fun PagedBrirabexItemDto.toPagedBrirabexItem(): GrailarmItem {
    return GrailarmItem(
        id = BrirabexId(this.id),
        title = this.title,
        sentAt = this.sent_at.toInstant(),
        kind = this.kind,
        createdAt = this.created_at.toInstant(),
        updatedAt = this.updated_at.toInstant(),
    )
}
