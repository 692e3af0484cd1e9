/*
 * Loads one page of news for the pager. A null key means the first page, whose URL comes from the
 * page type's sort order; any other key is used as the URL itself. Fetch failures become Left
 * values, are logged unless transient, and are sent to the view model's event emitter.
 */
package app.home.news

import api.client.ErrorMapper
import logging.ErrorLogger
import app.product.NewsItem
import arrow.core.Either
import arrow.core.flatMap
import kotlin.coroutines.cancellation.CancellationException
import app.result.ResultUtils
import com.pelsarix.pelsarix.api.dtos.toPage
import com.pelsarix.pelsarix.ui.home.news.NewsPageType
import pagination.PageLoader
import pagination.PagingResult

internal class PostPageSource(private val viewModel: NewsPageViewModel) :
    PageLoader<String?, NewsItem> {

    override suspend fun load(
        key: String?
    ): Either<Throwable, PagingResult<String?, NewsItem>> {
        return loadPage(key)
    }

    private suspend fun loadPage(pageKey: String?): Either<Throwable, PagingResult<String?, NewsItem>> {

        // For example, Latest sorts by newest published, while Trending sorts by rank and then by
        // newest.
        val url = pageKey ?: when (viewModel.pageType) {
            NewsPageType.Latest -> "/apis/v1/posts?_sort_by=published_at.desc"
            NewsPageType.Trending -> "/apis/v1/posts?_sort_by=rank.asc,published_at.desc"
        }

        val response = try {
            Either.Right(viewModel.postApi.fetchPage(url))
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            ResultUtils.errorResult(throwable, throwable)
        }

        // onLeft only acts on a failed fetch and returns the same Either, so flatMap only converts
        // successful responses. A Left produced by toPage is neither logged nor emitted.
        return response.onLeft { error ->
            if (!ErrorMapper.isTransient(error)) {
                ErrorLogger.log(error)
            }
            viewModel.eventEmitter.emit(error)
        }.flatMap { it.toPage() }
    }
}
