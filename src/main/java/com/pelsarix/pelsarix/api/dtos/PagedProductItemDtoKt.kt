/*
 * Turns a Retrofit response of product items into a PagingResult of Page, keyed by strings from
 * the link header. Any exception from header parsing or item mapping is caught into a Left.
 */
@file:JvmName("PagedProductItemDtoKt")

package com.pelsarix.pelsarix.api.dtos

import arrow.core.Either
import api.client.LinkHeader
import app.product.Page
import com.pelsarix.pelsarix.data.models.ProductId
import pagination.PagingResult
import retrofit2.Response

fun Response<List<PagedProductItemDto>>.toPage(): Either<Throwable, PagingResult<String, Page>> =
    Either.catch {
        val parsed = LinkHeader.Parser.parse(headers().get("link"))
        // An unsuccessful response has a null body(), which gives an empty item list instead of a
        // failure.
        val items = body()?.map { it.toPagedProductItem() } ?: emptyList()
        val prev = parsed.previous
        val next = parsed.next
        PagingResult(
            items = items,
            prevKey = prev,
            nextKey = next
        )
    }

/**
 * Each OffsetDateTime becomes an Instant, which keeps the moment and drops the offset, so
 * 12:00+02:00 and 10:00Z map to the same value; a null release_at stays null.
 */
fun PagedProductItemDto.toPagedProductItem() = Page(
    id = ProductId(id),
    name = name,
    releaseAt = release_at?.toInstant(),
    createdAt = created_at.toInstant(),
    updatedAt = updated_at.toInstant()
)
