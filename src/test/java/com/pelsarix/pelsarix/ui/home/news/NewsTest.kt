package com.pelsarix.pelsarix.ui.home.news

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ActivityScenario
import app.home.news.ListItem
import app.home.news.PostListAdapter
import backend.BackendServer
import com.google.android.material.tabs.TabLayout
import com.pelsarix.pelsarix.AppTest
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.ui.main.ActivityMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowView
import java.io.File

/** The news tab of the home host, from ActivityMain, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class NewsTest : AppTest() {

    /** Starts with a stored country, runs before, opens the News tab and runs block. */
    private fun openNews(before: () -> Unit = {}, block: (ActivityMain) -> Unit) {
        app.settingsRepo.countryCode.set("de")
        ActivityScenario.launch(ActivityMain::class.java).onActivity { activity ->
            waitFor("bottom navigation") { activity.findViewById<View>(R.id.fragmentNews) != null }
            before()
            activity.findViewById<View>(R.id.fragmentNews).performClick()
            block(activity)
        }
    }

    /** Opens the News tab and waits for the Latest page's first posts. */
    private fun news(block: (ActivityMain) -> Unit) = openNews { activity ->
        waitFor("latest posts") { activity.posts(0).isNotEmpty() }
        block(activity)
    }

    private fun ActivityMain.page(position: Int) = homeTab()?.childFragmentManager?.findFragmentByTag("f$position") as FragmentNewsPage?

    private fun ActivityMain.list(position: Int) = page(position)?.view?.findViewById<RecyclerView>(R.id.list)

    private fun ActivityMain.rows(position: Int) = (list(position)?.adapter as PostListAdapter?)?.currentList.orEmpty()

    /** The ids of the stored posts a page shows, in order. */
    private fun ActivityMain.posts(position: Int) = rows(position).filterIsInstance<ListItem.PostItem>().map { it.post.postId.getId() }

    /** The ids of the rows a page shows (placeholders of posts not stored yet too), in order. */
    private fun ActivityMain.rowIds(position: Int) = rows(position).filterIsInstance<ListItem>().map { it.id }

    /** Scrolls a page to row and lays it out. */
    private fun ActivityMain.scrollTo(position: Int, row: Int) {
        list(position)!!.scrollToPosition(row)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun snackbarText(activity: ActivityMain) = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    @Test
    fun theNewsTabListsTheLatestPostsNewestFirst() = news { activity ->
        waitFor("first chunk") { activity.posts(0).size >= 4 }
        assertEquals(listOf(1, 2, 3, 4), activity.posts(0).take(4))
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        assertEquals(listOf("Latest", "Trending"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Another tab and back: the page went with the tab's view, and the new one lists the posts again.
        val page = activity.page(0)!!
        activity.findViewById<View>(R.id.fragmentReleases).performClick()
        waitFor("page stopped") { !page.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) }
        activity.findViewById<View>(R.id.fragmentNews).performClick()
        waitFor("latest posts again") { activity.posts(0).take(4) == listOf(1, 2, 3, 4) }
    }

    @Test
    fun trendingListsThePostsByRank() = news { activity ->
        activity.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.view.performClick()
        waitFor("trending posts") { activity.posts(1).size >= 4 }
        // Rank 1 first (two posts, the newer one first), then rank 2.
        assertEquals(listOf(11, 22, 8, 19), activity.posts(1).take(4))
    }

    @Test
    fun scrollingLoadsTheNextPage() = news { activity ->
        assertTrue(11 !in activity.rowIds(0))
        // Each scroll to the end shows one chunk more; no further once post 11's row is there.
        waitFor("row of post 11") { (11 in activity.rowIds(0)).also { if (!it) activity.scrollTo(0, activity.rows(0).size - 1) } }
        waitFor("post 11") { 11 in activity.posts(0) }
        waitFor("posts 1 to 11 in order") { activity.scrollTo(0, 0); activity.posts(0).take(11) == (1..11).toList() }
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun pullToRefreshReloadsThePosts() {
        // Drawn with its view animations, so the pull's release animation runs to its end, where the refresh starts.
        ShadowView.setUseRealDrawTraversals(true)
        ShadowView.setUseRealViewAnimations(true)
        try { pullToRefresh() } finally { ShadowView.setUseRealViewAnimations(false); ShadowView.setUseRealDrawTraversals(false) }
    }

    private fun pullToRefresh() = news { activity ->
        val seed = File.createTempFile("seed", ".json")
        seed.writeText(File("stubs/backend/seed.json").readText().replace("\"posts\":[\n",
            "\"posts\":[\n{\"id\":33,\"title\":\"Fresh drop #33\",\"content_html\":\"<p>Fresh.</p>\",\"rank\":1,\"published_at\":-0.1},\n"))
        server.stop()
        System.setProperty("backend.seed", seed.path)
        try { server = BackendServer.start(server.url().substringAfterLast(':').toInt()) } finally { System.clearProperty("backend.seed") }
        val swipe = activity.page(0)!!.view as SwipeRefreshLayout
        // A pull: down at the top, drag 600 px down, release.
        val t = SystemClock.uptimeMillis()
        val x = swipe.width / 2f
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10f, 0))
        for (step in 1..10) swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, x, 10f + step * 60, 0))
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, 610f, 0))
        waitFor("the new post") { activity.posts(0).firstOrNull() == 33 }
        assertFalse(swipe.isRefreshing)
    }

    @Test
    fun tappingAPostOpensItsPageInTheWebView() = news { activity ->
        waitFor("first row") { activity.list(0)!!.findViewHolderForAdapterPosition(0)?.itemView != null }
        activity.list(0)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor("post page") { activity.findViewById<WebView>(R.id.web_view)?.let { shadowOf(it).lastLoadedUrl } == server.url() + "/posts/1" }
    }

    @Test
    fun aFailingPageShowsItsErrorAsASnackbar() = openNews(before = { server.stop() }) { activity ->
        waitFor("error snackbar") { snackbarText(activity) != null }
        assertTrue(snackbarText(activity)!!.contains("127.0.0.1"))
        assertEquals(0, activity.rows(0).size)
    }
}
