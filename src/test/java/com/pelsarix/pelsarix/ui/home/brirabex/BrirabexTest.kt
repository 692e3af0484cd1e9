/*
 * Tests the grailarm tab of the home host and a grailarm's details from ActivityMain against a
 * BackendServer: the paged feed's order, opening a web_view grailarm and an activity grailarm,
 * offerings that open a link or show a snackbar when nothing can open them, pull to refresh
 * against a reseeded server, and the error for an unknown id. openTab stores a country, clicks the
 * tab and hands over once the feed has a clickable row; rows reads BrirabexAdapter's current list.
 * tap and detailRow scroll and wait until the wanted position has a view holder, because
 * RecyclerView binds only the rows laid out on screen.
 */
package com.pelsarix.pelsarix.ui.home.brirabex

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ActivityScenario
import app.brirabex.BrirabexAdapter
import app.brirabex.BrirabexItem
import app.di.AppComponent
import app.di.BrirabexDetailsNavAction
import backend.BackendServer
import com.pelsarix.pelsarix.AppTest
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.data.models.BrirabexId
import com.pelsarix.pelsarix.ui.main.ActivityMain
import navhelper.findNavController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The grailarm tab and a grailarm's details, from ActivityMain, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BrirabexTest : AppTest() {

    /** Starts as a user who picked Germany and opens the grailarm tab once the calendar is there. */
    private fun openTab(block: (ActivityMain) -> Unit) {
        // With a country stored, the launch goes to the home host, whose bottom navigation holds
        // the tab.
        app.settingsRepo.countryCode.set("de")
        ActivityScenario.launch(ActivityMain::class.java).onActivity { activity ->
            waitFor("tab") { activity.findViewById<View>(R.id.fragmentBrirabex) != null }
            activity.findViewById<View>(R.id.fragmentBrirabex).performClick()
            waitFor("grailarms") { activity.rows().any { it is BrirabexItem.Clickable } }
            block(activity)
        }
    }

    private fun ActivityMain.list() = findViewById<RecyclerView>(R.id.recycler_view)

    /**
     * Null-safe so waits may call it before the feed's list is inflated; it yields an empty list
     * then.
     */
    private fun ActivityMain.rows() = (list()?.adapter as BrirabexAdapter?)?.currentList.orEmpty()

    /** The ids of the grailarms the tab shows, in order. */
    private fun ActivityMain.ids() = rows().map { it.id.getId() }

    /** Taps the feed's row of the grailarm id, its details fetched. */
    private fun ActivityMain.tap(id: Int) {
        // Recomputed on each call because paging can change the list; it is -1 until a Clickable
        // row with that id arrives.
        val position = { rows().indexOfFirst { it is BrirabexItem.Clickable && it.id.getId() == id } }
        waitFor("grailarm $id") { position() >= 0 }
        list().scrollToPosition(position())
        // Scrolling only requests a layout, so the click waits until the row at that position is
        // bound.
        waitFor("row $id") { list().findViewHolderForAdapterPosition(position()) != null }
        list().findViewHolderForAdapterPosition(position())!!.itemView.performClick()
    }

    private fun ActivityMain.details() = findViewById<RecyclerView>(R.id.recycler_view_details)

    /** The details' row at position, scrolled into view. */
    private fun ActivityMain.detailRow(position: Int): View {
        // Each failed check scrolls toward the position again, repeating scroll and layout until
        // the row has a view holder.
        waitFor("detail row $position") { details().findViewHolderForAdapterPosition(position).also { if (it == null) details().scrollToPosition(position) } != null }
        return details().findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Null while no snackbar is shown.
     */
    private fun ActivityMain.snackbar() = findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    @Test
    fun theTabListsTheGrailarmsNewestFirstAndLoadsTheNextPageOnScrolling() = openTab { activity ->
        waitFor("first page") { activity.rows().take(10).all { it is BrirabexItem.Clickable } }
        assertEquals((1..10).toList(), activity.ids().take(10))
        assertEquals("Back in stock #1", (activity.rows().first() as BrirabexItem.Clickable).brirabex.brirabex.title)
        // Scrolling to the last row loads the next page; grailarm 11 is appended and the ids stay
        // ascending.
        activity.list().scrollToPosition(activity.rows().size - 1)
        waitFor("next page") { 11 in activity.ids() }
        assertEquals(activity.ids(), activity.ids().sorted())
    }

    @Test
    fun aWebViewGrailarmOpensItsPostsPageInTheWebView() = openTab { activity ->
        activity.tap(2)
        // Grailarm 2's post is post 3 of the stand-in.
        waitFor("post page") { activity.findViewById<WebView>(R.id.web_view)?.let { shadowOf(it).lastLoadedUrl } == server.url() + "/posts/3" }
    }

    @Test
    fun anActivityGrailarmOpensItsDetailsWithTheProductsOfferingsAndAnOfferingOpensOutsideOrSaysNothingCan() = openTab { activity ->
        activity.tap(1)
        waitFor("details") { activity.findNavController().currentDestination?.id == R.id.fragmentBrirabexDetails }
        // Six rows: the header at 0, the shop link at 1, the price at 2 and the three offerings at
        // 3 to 5.
        waitFor("offerings") { activity.details()?.adapter?.itemCount == 6 }
        assertEquals("Back in stock #1", activity.detailRow(0).findViewById<TextView>(R.id.title).text.toString())
        assertEquals(app.getString(R.string.product_shop_link), activity.detailRow(1).findViewById<TextView>(R.id.text).text.toString())
        // Row 2 shows the price formatted with 110.
        assertEquals(app.getString(R.string.product_details_price_format, 110), activity.detailRow(2).findViewById<TextView>(R.id.header_text).text.toString())
        // The offerings in the order the backend gave them.
        assertEquals(listOf("Solehaus", "Resale Hub", "Stride Store"), (3..5).map { activity.detailRow(it).findViewById<TextView>(R.id.retailer).text.toString() })
        // An offering's click starts an ACTION_VIEW intent for its URL, read back from the
        // activity's shadow.
        activity.detailRow(3).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://solehaus.example/VAGL-002", intent.dataString)
        // Where nothing can open it, the snackbar says so.
        shadowOf(app).checkActivities(true)
        activity.detailRow(4).performClick()
        waitFor("snackbar") { activity.snackbar() == app.getString(R.string.product_details_offering_no_valid_browser) }
        // Back returns to the feed.
        activity.findViewById<View>(R.id.action_text).performClick()
        // The back action returns to the home host.
        waitFor("feed") { activity.findNavController().currentDestination?.id == R.id.fragmentHomeHost }
    }

    @Test
    fun pullToRefreshLoadsTheFeedAgainFromItsFirstPage() {
        // Seeds a copy of seed.json with grailarm 99 inserted as the first element of the
        // grailarms array.
        val seed = File.createTempFile("seed", ".json")
        seed.writeText(File("stubs/backend/seed.json").readText().replace("\"grailarms\":[\n",
            "\"grailarms\":[\n{\"id\":99,\"title\":\"Fresh drop\",\"body_text\":\"New\",\"image_url\":null,\"kind\":\"post\",\"sent_at\":-0.1,\"post\":3},\n"))
        openTab { activity ->
            waitFor("first page") { activity.ids().take(10) == (1..10).toList() }
            // The port is kept so the restarted server answers at the URL the app already uses;
            // the seed property is cleared in finally so later servers get the default seed.
            val port = server.url().substringAfterLast(':').toInt()
            server.stop()
            System.setProperty("backend.seed", seed.path)
            try { server = BackendServer.start(port) } finally { System.clearProperty("backend.seed") }
            // The refresh loads from the first page again, so grailarm 99 appears at the front and
            // the spinner is cleared afterwards.
            pullDown(activity.findViewById(R.id.swipe_refresh))
            waitFor("fresh grailarm") { activity.ids().firstOrNull() == 99 }
            waitFor("spinner gone") { !activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing }
        }
    }

    /**
     * A pull to refresh: the layout shows its spinner and hands the pull to its listener. (The layout
     * does the hand-over at the end of the spinner's view animation, which Robolectric does not draw.)
     */
    private fun pullDown(layout: SwipeRefreshLayout) {
        // Shows the spinner first, as the layout would, then reads the private mListener field by
        // reflection and calls its onRefresh directly.
        layout.isRefreshing = true
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun anUnknownGrailarmShowsTheBackendsError() {
        app.settingsRepo.countryCode.set("de")
        ActivityScenario.launch(ActivityMain::class.java).onActivity { activity ->
            waitFor("home") { activity.findNavController().currentDestination?.id == R.id.fragmentHomeHost }
            (app.generatedComponent() as AppComponent).eventBus.get().emit(BrirabexDetailsNavAction(BrirabexId(999)))
            waitFor("details") { activity.findNavController().currentDestination?.id == R.id.fragmentBrirabexDetails }
            waitFor("error") { activity.snackbar() != null }
            // The backend's error message is shown verbatim in the snackbar, and the details list
            // stays empty.
            assertEquals("no grailarm with id 999", activity.snackbar())
            assertEquals(0, activity.details().adapter!!.itemCount)
        }
    }
}
