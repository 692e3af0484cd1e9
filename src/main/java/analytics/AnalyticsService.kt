package analytics

import android.content.Context
import androidx.core.os.bundleOf
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.product.Post
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.reflect.KClass
import com.pelsarix.pelsarix.ui.home.search.FilterSelections

/** The app's analytics events, sent through Firebase Analytics. */
class AnalyticsService(private val context: Context) {
    val analytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(context) }

    fun trackScreen(fragment: Fragment) = analytics.logEvent(
        FirebaseAnalytics.Event.SCREEN_VIEW,
        bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to fragment.javaClass.simpleName, FirebaseAnalytics.Param.SCREEN_CLASS to fragment.javaClass.name),
    )

    /** The screen shown, with the post it shows, if any. */
    fun track(screen: KClass<*>, post: Post?) = analytics.logEvent(
        FirebaseAnalytics.Event.SCREEN_VIEW,
        bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to screen.java.simpleName, FirebaseAnalytics.Param.SCREEN_CLASS to screen.java.name,
            FirebaseAnalytics.Param.ITEM_ID to post?.postId?.getId(), FirebaseAnalytics.Param.ITEM_NAME to post?.title),
    )
    fun logScreenView(fragment: Fragment) = trackScreen(fragment)
    /** A tap on a grailarm: in the feed (fromPush false) or on its push. */
    fun logBrirabexClick(id: Int, title: String?, fromPush: Boolean) = analytics.logEvent(
        FirebaseAnalytics.Event.SELECT_CONTENT,
        bundleOf(
            FirebaseAnalytics.Param.CONTENT_TYPE to "grailarm",
            FirebaseAnalytics.Param.ITEM_ID to id.toString(),
            FirebaseAnalytics.Param.ITEM_NAME to title,
            "from_push" to fromPush,
        ),
    )
    /** A screen view of the screen named screenName, with the parameters of bundle. */
    fun logScreen(bundle: Bundle, screenName: String) = analytics.logEvent(
        FirebaseAnalytics.Event.SCREEN_VIEW,
        bundle.apply { putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName) },
    )

    /** The search's sort and filters, after the user changed them. */
    fun logSearchFilters(filters: FilterSelections) = analytics.logEvent(
        "search_filters",
        bundleOf(
            "sort" to filters.sort.name,
            "brand" to filters.brand?.brand?.name,
            "model" to filters.model?.model?.fullName,
            "color" to filters.color?.color?.color,
            "size" to filters.size?.value,
            "price_from" to filters.price?.from,
            "price_to" to filters.price?.to,
            "sale" to (filters.sale != null),
        ),
    )

    /** A search query, once the user paused typing. */
    fun logSearchQuery(query: String) = analytics.logEvent(
        FirebaseAnalytics.Event.SEARCH,
        bundleOf(FirebaseAnalytics.Param.SEARCH_TERM to query),
    )
}
