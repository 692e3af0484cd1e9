/*
 * Tests the home host's release calendar from ActivityMain against a BackendServer on a free port:
 * loading pages on scrolling, a sort toggle and a layout toggle that are stored in settingsRepo
 * and survive a relaunch, the empty state with its reload, and a failed page with its retry row.
 * The helpers read ReleaseItemAdapter's current list; ids keeps only loaded products, while rowIds
 * also counts placeholder rows. Several tests stop the server and start it again on the port
 * parsed from server.url(), so the backend URL the app was given stays valid. All waiting goes
 * through waitFor, which runs the main looper between checks.
 */
package com.pelsarix.pelsarix.ui.home

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import api.client.HttpClientFactory
import app.releases.ReleaseItem
import app.releases.ReleaseItemAdapter
import backend.BackendServer
import com.pelsarix.pelsarix.AppTest
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.ui.main.ActivityMain
import app.product.ReleaseSortMode
import app.releases.LayoutMode
import pagination.LoadState
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home host and its release calendar, from ActivityMain, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeTest : AppTest() {

    /**
     * With a country already stored, the launch skips country selection and lands on the home
     * host.
     */
    private fun launchWithCountry(): ActivityScenario<ActivityMain> {
        app.settingsRepo.countryCode.set("de")
        return ActivityScenario.launch(ActivityMain::class.java)
    }

    /**
     * Runs block only once the calendar shows at least one product, and returns the scenario that
     * onActivity returns, so a test can chain close() onto it.
     */
    private fun ActivityScenario<ActivityMain>.calendar(block: (ActivityMain) -> Unit) = onActivity { activity ->
        waitFor("calendar") { activity.ids().isNotEmpty() }
        block(activity)
    }

    /**
     * Every row of the calendar, including placeholder and load-state rows, not only products.
     */
    private fun ActivityMain.items() = (list().adapter as ReleaseItemAdapter).currentList

    /** Scrolls the calendar to its last row and lays it out. */
    private fun ActivityMain.scrollToEnd() {
        // Scrolling to the last index and laying it out binds the rows near the end, which the
        // tests rely on to make the calendar load its next page.
        list().scrollToPosition(items().size - 1)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun ActivityMain.list() = findViewById<RecyclerView>(R.id.recycler)

    /** The ids of the products the calendar shows, in order. */
    private fun ActivityMain.ids() = (list()?.adapter as ReleaseItemAdapter?)?.currentList.orEmpty()
        .filterIsInstance<ReleaseItem.ProductItem>().map { it.product.product.productId.getId() }

    /** The ids of the products the calendar has rows for, stored or (placeholders) not yet. */
    private fun ActivityMain.rowIds() = items().filterIsInstance<ReleaseItem>().filter { it is ReleaseItem.ProductItem || it is ReleaseItem.PlaceholderItem }.map { it.id }

    @Test
    fun theCalendarShowsTodaysPageAndLoadsTheNextOnScrolling() {
        launchWithCountry().calendar { activity ->
            waitFor("today's page") { 15 in activity.ids() }
            assertTrue(activity.findViewById<View>(R.id.bottom_nav).isShown)
            // Today's page and the next one; the releases without a date come after them, on scrolling.
            assertTrue(31 !in activity.ids())
            // Each failed check scrolls to the end again, so paging keeps going; product 31 first
            // gets a row, possibly a placeholder (hence rowIds), and the next wait needs its data
            // loaded.
            waitFor("row of product 31") { (31 in activity.rowIds()).also { if (!it) activity.scrollToEnd() } }
            waitFor("coming soon page") { 31 in activity.ids() }
        }
    }

    @Test
    fun theSortToggleOrdersByDateAddedAndKeepsItAcrossARestart() {
        launchWithCountry().calendar { activity ->
            waitFor("today's page") { 15 in activity.ids() }
            // In the default order product 36 is not shown; after the toggle it ends the list.
            assertTrue(36 !in activity.ids())
            activity.findViewById<Button>(R.id.sort_button).performClick()
            // Looked for at once: the snackbar goes after its few seconds, which the waits below run on.
            waitFor("snackbar") { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text == app.getString(R.string.sort_created_asc) }
            // By date added: the latest added product closes the list, before any release without a date.
            waitFor("order by date added") { activity.ids().lastOrNull() == 36 }
            // Under date-added order the shown ids come out ascending, and the mode is stored in
            // settingsRepo, which the relaunch below depends on.
            assertEquals(activity.ids(), activity.ids().sorted())
            assertEquals(ReleaseSortMode.CreatedAt, app.settingsRepo.sortMode.get())
        }.close()
        // Relaunched without launchWithCountry: the country and sort mode stored during the first
        // launch carry over, so the date-added order shows again.
        ActivityScenario.launch(ActivityMain::class.java).calendar { activity ->
            waitFor("order by date added") { activity.ids().lastOrNull() == 36 }
        }
    }

    @Test
    fun theLayoutToggleSwitchesGridAndTimelineAndKeepsIt() {
        launchWithCountry().calendar { activity ->
            assertTrue(activity.list().layoutManager is GridLayoutManager)
            activity.findViewById<Button>(R.id.layout_toggle).performClick()
            // GridLayoutManager extends LinearLayoutManager, so the timeline is recognised as a
            // layout manager that is not a grid.
            waitFor("timeline") { activity.list().layoutManager !is GridLayoutManager }
            assertEquals(app.getString(R.string.layout_timeline), activity.findViewById<Button>(R.id.layout_toggle).text)
            // The layout mode is stored as LayoutMode.List, and the relaunch below shows the
            // timeline again.
            assertEquals(LayoutMode.List, app.settingsRepo.displayMode.get())
        }.close()
        ActivityScenario.launch(ActivityMain::class.java).calendar { activity ->
            waitFor("timeline") { activity.list().layoutManager is LinearLayoutManager && activity.list().layoutManager !is GridLayoutManager }
        }
    }

    @Test
    fun anEmptyAnswerShowsTheEmptyStateAndReloadFetchesAgain() {
        // Copies seed.json with the products and grailarms arrays emptied: the lazy match runs
        // from the key's opening bracket to the first "],\n\"" that starts the next key, so
        // "products":[{...}],\n"next" becomes "products":[],\n"next".
        val seed = File.createTempFile("seed", ".json")
        // No products (and so no grailarms, which name them).
        seed.writeText(File("stubs/backend/seed.json").readText().replace(Regex("\"(products|grailarms)\":\\[.*?],\\n\"", RegexOption.DOT_MATCHES_ALL)) { "\"${it.groupValues[1]}\":[],\n\"" })
        // The server is started again reading the emptied seed; the property is cleared in
        // finally, so servers started later get the default seed even if this start throws.
        server.stop()
        System.setProperty("backend.seed", seed.path)
        try { server = BackendServer.start(0) } finally { System.clearProperty("backend.seed") }
        // The restarted server has a new port, so the app's backend URL is set again before
        // launching.
        System.setProperty(HttpClientFactory.BACKEND_URL_PROPERTY, server.url() + "/")
        launchWithCountry().onActivity { activity ->
            waitFor("empty state") { activity.findViewById<View>(R.id.empty).isShown }
            // Restarted on the same port with the default seed, so the app's URL still works and
            // the reload button gets products back.
            server.stop()
            server = BackendServer.start(server.url().substringAfterLast(':').toInt())
            activity.findViewById<Button>(R.id.button).performClick()
            waitFor("calendar") { 15 in activity.ids() }
            // Once products load, the empty view is hidden again.
            assertTrue(!activity.findViewById<View>(R.id.empty).isShown)
        }
    }

    @Test
    fun aFailingPageShowsTheRetryRowAndRetryLoadsIt() {
        launchWithCountry().calendar { activity ->
            waitFor("second page") { 30 in activity.ids() }
            server.stop()
            activity.scrollToEnd()
            // The failed load shows as a LoadStateItem in state Failed at the end of the list.
            waitFor("failed row") { (activity.items().last() as? ReleaseItem.LoadStateItem)?.state is LoadState.Failed }
            // Scrolled again so the failed row is laid out and has a view holder to read and
            // click.
            activity.scrollToEnd()
            val row = activity.list().findViewHolderForAdapterPosition(activity.items().size - 1)!!.itemView
            assertEquals(app.getString(R.string.error_load_failed), row.findViewById<TextView>(R.id.text).text)
            // Back on the same port, so the retry's request reaches it and loads the page with
            // product 31.
            server = BackendServer.start(server.url().substringAfterLast(':').toInt())
            row.findViewById<View>(R.id.retry).performClick()
            waitFor("coming soon page") { 31 in activity.ids() }
        }
    }
}
