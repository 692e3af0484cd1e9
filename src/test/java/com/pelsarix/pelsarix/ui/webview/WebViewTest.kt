/*
 * Runs Robolectric tests of the web view screen inside ActivityMain. onCalendar stores a country,
 * launches and waits for the calendar list before running each test body. Pages are opened either
 * by tapping the calendar's banner or by emitting a WebViewNavAction on the activity's navEmitter.
 * The tests then check URLs loaded through the web view's shadow, intents started from the
 * activity, and snackbar text, comparing addresses against server.url().
 */
package com.pelsarix.pelsarix.ui.webview

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import app.di.WebViewNavAction
import app.releases.ReleaseItem
import app.releases.ReleaseItemAdapter
import com.pelsarix.pelsarix.AppTest
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.data.models.PostId
import com.pelsarix.pelsarix.ui.main.ActivityMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The web view, reached from ActivityMain's graph (stored country, backend stand-in). */
@RunWith(RobolectricTestRunner::class)
class WebViewTest : AppTest() {

    /** Launches on the calendar, then runs block with the activity once it shows. */
    private fun onCalendar(block: (ActivityMain) -> Unit) {
        // Stored before launch so the activity opens on the calendar, which the wait below needs.
        app.settingsRepo.countryCode.set("de")
        ActivityScenario.launch(ActivityMain::class.java).onActivity { activity ->
            waitFor("calendar") { activity.calendar() != null }
            block(activity)
        }
    }

    /** Emits the web view's action on the bus the screens emit it on. */
    private fun ActivityMain.open(args: WebViewArgs) = navEmitter.emit(WebViewNavAction(args))

    /**
     * Null both when the list is absent and when it is hidden, so a null result means another
     * screen covers the calendar.
     */
    private fun ActivityMain.calendar() = findViewById<RecyclerView>(R.id.recycler)?.takeIf { it.isShown }

    private fun ActivityMain.webView() = findViewById<WebView>(R.id.web_view)

    /**
     * Only loadUrl calls are recorded, so this stays null while a page has not been loaded by URL.
     */
    private fun ActivityMain.loadedUrl() = webView()?.let { shadowOf(it).lastLoadedUrl }

    /** The next activity started with action, past others (the home host asks for the notification permission). */
    private fun ActivityMain.started(action: String): Intent? =
        generateSequence { shadowOf(this).nextStartedActivity }.firstOrNull { it.action == action }

    /**
     * Text of the Material snackbar currently in the view tree, or null when none is shown.
     */
    private fun ActivityMain.snackbar() = findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    @Test
    fun theCalendarsBannerOpensItsPageAndBackReturnsToTheCalendar() = onCalendar { activity ->
        val list = activity.calendar()!!
        // Re-evaluated on each poll, giving -1 until a BannerItem is in the adapter's list.
        val banner = { (list.adapter as ReleaseItemAdapter).currentList.indexOfFirst { it is ReleaseItem.BannerItem } }
        waitFor("banner") { banner() >= 0 && list.findViewHolderForAdapterPosition(banner()) != null }
        list.findViewHolderForAdapterPosition(banner())!!.itemView.performClick()
        // The banner's page address is built from the server's base URL, so it matches only when
        // the app talks to that server.
        waitFor("banner page") { activity.loadedUrl() == server.url() + "/posts/3" }
        assertTrue(activity.calendar() == null)
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("calendar again") { activity.calendar() != null && activity.webView() == null }
    }

    @Test
    fun aUrlOutsideTheShopOpensOutsideAndTheScreenCloses() = onCalendar { activity ->
        activity.open(WebViewArgs.UrlArgs("https://elsewhere.example/page"))
        var intent: Intent? = null
        // started skips unrelated starts, and also copies the match into intent, because the wait
        // condition can return only a boolean.
        waitFor("started browser") { activity.started(Intent.ACTION_VIEW)?.also { intent = it } != null }
        assertEquals("https://elsewhere.example/page", intent!!.dataString)
        // After handing the address to a browser, the web view screen closes and the calendar
        // shows again.
        waitFor("calendar again") { activity.calendar() != null && activity.webView() == null }
    }

    @Test
    fun shareSendsThePagesAddress() = onCalendar { activity ->
        activity.open(WebViewArgs.PostArgs(PostId(4)))
        // Waits both for a loaded URL and for the share item, so the tap acts on a page with an
        // address.
        waitFor("share item") { activity.loadedUrl() != null && activity.findViewById<View>(R.id.menu_share)?.isShown == true }
        activity.findViewById<View>(R.id.menu_share).performClick()
        val chooser = activity.started(Intent.ACTION_CHOOSER)!!
        // The share goes through a chooser, so the ACTION_SEND intent is read from the chooser's
        // EXTRA_INTENT.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(server.url() + "/posts/4", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aPostTheBackendDoesNotKnowShowsItsError() = onCalendar { activity ->
        activity.open(WebViewArgs.PostArgs(PostId(999)))
        // The snackbar text equals the error message the server sends in its 404 body for an
        // unknown post id.
        waitFor("error") { activity.snackbar() == "no post with id 999" }
        // On this error the progress bar stays visible and no URL is ever loaded.
        assertTrue(activity.findViewById<View>(R.id.progress_bar).isShown)
        assertEquals(null, activity.loadedUrl())
    }
}
