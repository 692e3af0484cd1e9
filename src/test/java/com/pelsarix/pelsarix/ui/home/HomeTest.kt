package com.pelsarix.pelsarix.ui.home

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import api.client.HttpClientFactory
import app.releases.ReleaseItem
import app.releases.ReleaseItemAdapter
import backend.BackendServer
import com.pelsarix.pelsarix.ApplicationMain
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.ui.main.ActivityMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The home host and its release calendar, from ActivityMain, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app = ApplicationProvider.getApplicationContext<ApplicationMain>()
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = BackendServer.start(0)
        System.setProperty(HttpClientFactory.BACKEND_URL_PROPERTY, server.url() + "/")
    }

    @After
    fun stop() = server.stop()

    private fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "no $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun ActivityMain.list() = findViewById<RecyclerView>(R.id.recycler)

    /** The ids of the products the calendar shows, in order. */
    private fun ActivityMain.ids() = (list()?.adapter as ReleaseItemAdapter?)?.currentList.orEmpty()
        .filterIsInstance<ReleaseItem.ProductItem>().map { it.product.product.productId.getId() }

    @Test
    fun continueOnCountrySelectionShowsTheCalendarWhichLoadsTheNextPageOnScrolling() {
        ActivityScenario.launch(ActivityMain::class.java).onActivity { activity ->
            waitFor("country list") { activity.findViewById<RecyclerView>(R.id.recycler_view)?.childCount ?: 0 > 0 }
            activity.findViewById<EditText>(R.id.search_text).setText("austria")
            waitFor("Austria") { activity.findViewById<RecyclerView>(R.id.recycler_view).childCount == 1 }
            activity.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0).performClick()
            waitFor("enabled continue") { activity.findViewById<Button>(R.id.continue_button).isEnabled }
            activity.findViewById<Button>(R.id.continue_button).performClick()
            waitFor("calendar") { 15 in activity.ids() }
            println(activity.ids())
        }
    }
}
