/*
 * Handles taps on news rows. A post with a permalink logs an analytics event and asks the app
 * event bus to open the post in a web view; a post without one is ignored.
 */
package app.home.news

import androidx.core.os.bundleOf
import app.di.AnalyticsLogger
import app.di.WebViewNavAction
import app.product.Post
import com.pelsarix.pelsarix.ui.webview.WebViewArgs

private class NewsItemClickHandler(
    private val viewModel: NewsPageViewModel
) : (Post) -> Unit {


    override fun invoke(post: Post) {
        if (post.permalink != null) {
            val analyticsService = viewModel.analyticsService
            val postId = post.postId
            val params = bundleOf(
                "item_id" to postId.getId().toLong(),
                "item_name" to post.title
            )
            AnalyticsLogger.logEvent(analyticsService.analytics, "action_news", params)
            // The web view arguments carry only the post id. The permalink is checked for null but
            // not passed on.
            val postArgs = WebViewArgs.PostArgs(postId)
            viewModel.mainEmitter.emit(WebViewNavAction(postArgs))
        }
    }
}

/** The row of a stored post; a tap on it runs the click handling above. */
internal fun NewsPageViewModel.postItem(post: Post) = ListItem.PostItem(post, NewsItemClickHandler(this))
