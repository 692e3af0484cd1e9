/*
 * Turns a Retrofit response of post items into a PagingResult of NewsItem, with the previous and
 * next page keys taken from the link header. Either.catch wraps any exception thrown while parsing
 * the header or mapping the items in a Left.
 */
@file:JvmName("PagedPostItemDtoKt")

package com.pelsarix.pelsarix.api.dtos

import arrow.core.Either
import api.client.LinkHeader
import app.product.NewsItem
import com.pelsarix.pelsarix.data.models.PostId
import pagination.PagingResult
import retrofit2.Response

fun Response<List<PagedPostItemDto>>.toPage(): Either<Throwable, PagingResult<String, NewsItem>> =
    Either.catch {
        val parsed = LinkHeader.Parser.parse(headers().get("link"))
        // body() is null for an unsuccessful response, so that case yields an empty page here
        // rather than a Left.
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
 * Mapper for individual items inside the "page" response.
 */
fun PagedPostItemDto.toPagedProductItem() = NewsItem(
    id = PostId(id),
    createdAt = created_at.toInstant(),
    updatedAt = updated_at.toInstant(),
    title = title,
    publishedAt = published_at.toInstant()
)
