/*
 * Loads one feed page from the API, reports failures to the view model's event channel, and
 * converts the response into a page.
 */
package app.brirabex

import api.client.isTransient
import arrow.core.Either
import arrow.core.flatMap
import com.pelsarix.pelsarix.api.dtos.toPage
import model.GrailarmPlaceholder
import pagination.PageLoader
import timber.log.Timber

internal class BrirabexPageSource(private val viewModel: BrirabexViewModel) : PageLoader<String, GrailarmPlaceholder> {

    override suspend fun load(pageKey: String?) = Either.catch {
        // A null key means the first page, sorted newest sent first.
        viewModel.brirabexApi.getGrailarms(pageKey ?: "/apis/v1/grailarms?_sort_by=sent_at.desc")
    }.onLeft {
        if (!isTransient(it)) Timber.e(it)
    }.onLeft {
        viewModel.eventChannel.emit(it)
    }.flatMap { it.toPage() }
}
