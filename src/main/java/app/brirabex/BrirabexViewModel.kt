package app.brirabex

import analytics.AnalyticsService
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.client.AuthApi
import bus.AppEventBus
import com.pelsarix.pelsarix.ui.webview.WebViewArgs
import app.offering.FullBrirabex
import flows.asPagingData
import flows.transformInChannel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import model.GrailarmKind
import model.GrailarmPlaceholder
import app.di.BrirabexDetailsNavAction
import app.di.WebViewNavAction
import pagination.PagedAsyncList
import app.repo.BrirabexRepo
import app.ui.util.EventEmitter

internal class BrirabexViewModel(
    val brirabexRepo: BrirabexRepo,
    val brirabexApi: AuthApi,
    private val mainEmitter: AppEventBus,
    private val analyticsService: AnalyticsService
) : ViewModel() {

    val eventChannel = EventEmitter()

    /** The errors the feed shows, under the name its fragment reads. */
    val errorChannel get() = eventChannel

    val pager = PagedAsyncList(
        scope = viewModelScope,
        pageLoader = BrirabexPageSource(this)
    )

    // Each loaded chunk of placeholders is resolved into its details list
    val grailarms = pager.chunks.filterNotNull()
        .transformInChannel(BrirabexFlowJob(this)::invoke)
        .asPagingData(viewModelScope)

    /** The feed's rows, under the name its fragment reads. */
    val state get() = grailarms

    /**
     * Reset comes before loadNext so the first page starts on an empty pager when the view model
     * is created.
     */
    init {
        pager.reset()
        pager.loadNext()
    }

    /**
     * Fetches the full brirabex first; a failed fetch is reported instead of navigating.
     */
    fun onPlaceholderClicked(placeholder: GrailarmPlaceholder) = viewModelScope.launch {
        brirabexRepo.getBrirabex(placeholder.id)
            .onRight { onBrirabexClicked(it) }
            .onLeft { eventChannel.emit(it) }
    }

    internal fun onBrirabexClicked(brirabex: FullBrirabex) {
        val details = brirabex.details
        analyticsService.logBrirabexClick(details.id.id, details.title, false)
        // The click is logged before this check, so unknown kinds still count but never navigate.
        val kind = GrailarmKind.fromValue(details.kind) ?: return
        val brirabexId = details.id

        // Only WEB_VIEW opens a web view; every other known kind opens the details screen.
        mainEmitter.send(when (kind) {
            GrailarmKind.WEB_VIEW -> WebViewNavAction(WebViewArgs.PostBrirabexArgs(brirabexId))
            else -> BrirabexDetailsNavAction(brirabexId)
        })
    }
}
