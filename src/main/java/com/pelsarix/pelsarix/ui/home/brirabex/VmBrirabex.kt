/*
 * A view model that pages items through a Pager fed by the inner PageSource, turns each paging
 * state into list items with their assets, and exposes them as brirabexFlow. Clicking a loaded
 * item logs analytics and emits a navigation action on mainEmitter. Clicking a placeholder first
 * fetches the full item, then takes the same path. Failures from page loads, asset fetches and
 * placeholder lookups all go to errors.
 */
package com.pelsarix.pelsarix.ui.home.brirabex

import arrow.core.Either
import arrow.core.flatMap
import com.pelsarix.pelsarix.api.dtos.toPage
import com.pelsarix.pelsarix.ui.webview.WebViewArgs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import brimeza.analytics.AnalyticsService
import brimeza.api.BrirabexApi
import brimeza.api.initialPageKey
import brimeza.api.isIgnorableError
import brimeza.assets.fetchBrirabexAssets
import brimeza.errors.ErrorEmitter
import brimeza.et.a0
import brimeza.et.j0
import brimeza.et.p0
import brimeza.events.MainEmitter
import brimeza.events.MainEmitterQualifier
import brimeza.models.DeeplinkType
import brimeza.models.PagedBrirabexItem
import brimeza.navigation.BrirabexDirections
import brimeza.navigation.OverwriteScope
import brimeza.ov.b
import brimeza.paging.Page
import brimeza.paging.Pager
import brimeza.paging.PagingSource
import brimeza.paging.flatMapLatestPaging
import brimeza.repositories.BrirabexRepository
import brimeza.t3.h0
import brimeza.t3.i0
import brimeza.views.FullBrirabex

@brimeza.cl.a
class VmBrirabex
@brimeza.vo.a
constructor(
  private val repository: BrirabexRepository,
  @OverwriteScope overwriteScope: CoroutineScope? = null,
  private val brirabexApi: BrirabexApi,
  @MainEmitterQualifier private val mainEmitter: MainEmitter,
  private val analyticsService: AnalyticsService
) : h0() {
  // When no overwriteScope is injected, the scope comes from i0.a(this). The pager and the shared
  // list flow both run in this scope.
  private val scope: CoroutineScope = overwriteScope ?: i0.a(this)
  val errors = ErrorEmitter()

  // PagingSource
  private val pageSource = PageSource()
  val pager = Pager(this.scope, pageSource, 4, 6)
  val brirabexFlow: j0<List<BrirabexListItem>>

  init {
    // Each new paging state restarts asset loading; failures go to errors, lists are shared with replay 1
    this.brirabexFlow =
      a0.g(
        pager.dataFlow().flatMapLatestPaging { producer, pagingData ->
          fetchBrirabexAssets(
            this.repository,
            pagingData,
            { BrirabexListItem.Placeholder(it, this::onPlaceholderClicked) },
            { BrirabexListItem.Brirabex(it, this::onBrirabexClicked) }).a { result ->
            result.onLeft { errors.emit(it.first()) }
              .onRight { producer.q(it) }
          }
        },
        this.scope,
        p0.a.c,
        1
      )

    // The first load starts only after brirabexFlow is built.
    reload()
  }

  private fun onBrirabexClicked(fullBrirabex: FullBrirabex) {
    fullBrirabex.brirabex.let { fullAsset ->
      analyticsService.logBrirabexClicked(fullAsset.brirabex.id, fullAsset.type, false)

      // Items without a deeplink type are still logged as clicked but cause no navigation.
      val deeplink = fullAsset.deeplinkType() ?: return

      // Only Post opens the web view. Every other deeplink type goes to actionBrirabex.
      val action =
        when (deeplink) {
          // Webview Post
          DeeplinkType.Post -> BrirabexDirections.actionWebView(WebViewArgs.ForBrirabex(fullAsset.brirabex))

          // Other content
          else -> BrirabexDirections.actionBrirabex(fullAsset.brirabex)
        }

      this.mainEmitter.emit(action)
    }
  }

  // On success this reuses onBrirabexClicked, so placeholders get the same analytics and
  // navigation as loaded items.
  private fun onPlaceholderClicked(item: PagedBrirabexItem) = i0.a(this).launch {
    repository.getFullBrirabex(item.brirabexId)
      .onRight { onBrirabexClicked(it) }
      .onLeft { errors.emit(it) }
  }

  // reset runs before load. init calls this once brirabexFlow exists.
  fun reload() {
    pager.reset()
    pager.load()
  }

  private inner class PageSource : PagingSource<String, PagedBrirabexItem> {
    override suspend fun loadPage(pageKey: String?): Either<Throwable, Page<String, PagedBrirabexItem>> {
      // A null key means the first page, whose key the API supplies.
      val key = pageKey ?: brirabexApi.initialPageKey()
      // Either.catch turns a thrown exception into Left. toPage can still fail afterwards, but its
      // Left skips both error handlers.
      return Either.catch { brirabexApi.getGrailarms(key) }
        .onLeft {
          // Ignorable errors skip b.a.e but still reach errors through the next onLeft.
          if (!isIgnorableError(it)) {
            b.a.e(it)
          }
        }
        .onLeft { errors.emit(it) }
        .flatMap { it.toPage() }
    }
  }
}
