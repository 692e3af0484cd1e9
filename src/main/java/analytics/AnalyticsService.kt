package analytics

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.product.Post
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.reflect.KClass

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
}
