/*
 * Runs a paged news feed: the page type from saved state picks the latest or trending query, the
 * pager source loads pages from the post API, and the pager's state is piped through the post
 * repository into the CNews list the UI observes. Errors from loading pages go to errors. Tapping
 * a post card that has an external link logs an analytics event and opens a web view. The init
 * block calls reload, so loading starts as soon as the view model is built, and reload can be
 * called again to restart from the first page.
 */
package com.pelsarix.pelsarix.ui.home.news

import androidx.lifecycle.SavedStateHandle
import com.pelsarix.pelsarix.api.dtos.toPage
import com.pelsarix.pelsarix.ui.webview.WebViewArgs
import brimeza.analytics.AnalyticsService
import brimeza.api.PostApi
import brimeza.api.isApiException
import brimeza.api.latestPosts
import brimeza.api.trendingPosts
import brimeza.app.Destinations
import brimeza.app.OverwriteScope
import brimeza.errors.ErrorFlow
import brimeza.et.a0
import brimeza.et.j0
import brimeza.et.p0
import brimeza.events.Emitter
import brimeza.events.MainEmitter
import brimeza.feed.newsItems
import brimeza.paging.CPage
import brimeza.paging.CPager
import brimeza.paging.CPagerSource
import brimeza.paging.pipe
import brimeza.posts.PagedPostItem
import brimeza.posts.Post
import brimeza.repos.PostRepo
import brimeza.t3.h0
import brimeza.t3.i0
import brimeza.x6.l
import brimeza.x6.o0
import brimeza.yo.g0
import brimeza.zs.s0

@brimeza.cl.a
class VmNewsPage @brimeza.vo.a constructor(
    state: SavedStateHandle,
    private val postRepo: PostRepo,
    private val postApi: PostApi,
    @OverwriteScope overwriteScope: s0? = null,
    @MainEmitter private val mainEmitter: Emitter,
    private val analyticsService: AnalyticsService,
) : h0() {
    /**
     * This throws if the saved state has no "type" entry, so every route to this page must supply
     * one.
     */
    private val pageType = requireNotNull(state.get<NewsPageType>("type"))

    /**
     * When overwriteScope is null, i0.a(this) supplies the scope that the pager and posts run in.
     */
    private val scope = overwriteScope ?: i0.a(this)

    val errors = ErrorFlow()

    private val pageSource = object : CPagerSource<String, PagedPostItem> {
        override suspend fun loadPage(key: String?): l<Throwable, CPage<String, PagedPostItem>> {
            // Without a key the first page of the selected feed is loaded
            val pageKey = key ?: pageQuery

            // Any exception from getPostsPage is caught and wrapped with l.b, so loadPage returns
            // it instead of throwing.
            val result = try {
                l.c(postApi.getPostsPage(pageKey))
            } catch (e: Throwable) {
                l.b(o0.a(e))
            }

            if (result.t()) {
                val error = (result as l.b<*>).b as Throwable
                // Errors that isApiException matches skip brimeza.ov.b.a.e, but every caught error
                // still reaches errors below.
                if (!error.isApiException()) {
                    brimeza.ov.b.a.e(error)
                }
            }

            if (result.t()) {
                errors.emit((result as l.b<*>).b as Throwable)
            }

            return when (result) {
                is l.c -> result.b.toPage()
                is l.b -> result
            }
        }
    }

    val pager = CPager(scope, pageSource, 4, 6)

    val posts: j0<List<CNews>> = a0.g(
        pager.flow.pipe { pageState ->
            postRepo.newsItems(
                pageState,
                { CNews.Item(it) },
                { CNews.PostCard(it, ::onPostClicked) },
            ).a { result ->
                if (result.t()) {
                    errors.emit(g0.y2((result as l.b<*>).b as List<*>) as Throwable)
                }
                if (result.y()) {
                    q((result as l.c<*>).b as List<CNews>)
                }
            }
        },
        scope,
        p0.a.c,
        1,
    )

    /**
     * This is a getter, so the query is read again each time a page is loaded without a key.
     */
    private val pageQuery get() = when (pageType) {
        NewsPageType.Latest -> postApi.latestPosts
        NewsPageType.Trending -> postApi.trendingPosts
    }

    init {
        reload()
    }

    private fun onPostClicked(post: Post) {
        // A post without an external link ignores the click, so there is no analytics event and no
        // navigation.
        post.externalLink ?: return

        analyticsService.readOnPelsarix(post)

        mainEmitter.time(Destinations.webView(WebViewArgs.ForPost(post.id)))
    }

    fun reload() {
        // The pager is reset before load, so a reload starts again from the first page.
        pager.reset()
        pager.load()
    }
}
