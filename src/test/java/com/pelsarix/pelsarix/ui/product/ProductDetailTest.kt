/*
 * Opens FragmentProductDetail by three routes: tapping product 16's card in the release calendar
 * (openFromCalendar), launching ActivityMain with the content intent of a release alarm's
 * notification, or emitting ProductDetailNavAction on the event bus. Most checks read the page
 * through its RecyclerView rows, each scrolled into view and flattened to its shown, non-empty
 * TextView texts. Others check side effects: the ProductExtra stored for product 16, alarms in the
 * AlarmManager shadow, or the activities Robolectric records as started. storeCountry runs before
 * every test, and openFromCalendar writes cardPrice before calling its block, so that field is
 * only meaningful inside the block.
 */
package com.pelsarix.pelsarix.ui.product

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.URLSpan
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import app.di.AppComponent
import app.di.ProductDetailNavAction
import app.product.ProductExtra
import app.releases.ReleaseItem
import app.releases.ReleaseItemAdapter
import app.ui.util.DateFormats
import com.pelsarix.pelsarix.AppTest
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.data.models.ProductId
import com.pelsarix.pelsarix.services.AlarmPayload
import com.pelsarix.pelsarix.services.AlarmReceiverService
import com.pelsarix.pelsarix.ui.main.ActivityMain
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/** The product page, from a calendar card, the reminder's notification or a navigation request. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailTest : AppTest() {
    /**
     * The cast gives access to eventBus, syncManager-style accessors and entryDao used below.
     */
    private val component get() = app.generatedComponent() as AppComponent

    // Product 16 of the seed: released in four days, out of stock at Stride Store, in stock at Kicklane.
    private val name = "Orbin Trail 16 Ember"

    @Before
    fun storeCountry() = app.settingsRepo.countryCode.set("de")

    /**
     * null whenever another screen, such as the calendar, is the primary navigation fragment; as?
     * yields null instead of throwing, which the back navigation check relies on.
     */
    private fun ActivityMain.page() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        ?.childFragmentManager?.primaryNavigationFragment as? FragmentProductDetail

    /**
     * 0 while no page or adapter exists, so waits on this count can poll before the page is
     * created.
     */
    private fun ActivityMain.rowCount() = page()?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0

    /** The page's row at position, scrolled into view. */
    private fun ActivityMain.row(position: Int): View {
        val list = page()!!.ui.recyclerView
        // RecyclerView only creates holders for laid-out positions, so the row is scrolled to
        // first and the wait covers the layout that follows.
        list.scrollToPosition(position)
        waitFor("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Walks the view tree depth first in child order; a TextView counts only if its text is
     * non-empty and the view is shown, so hidden labels never reach the order check.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() && view.isShown }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts of every row of the page, in order. */
    private fun ActivityMain.pageTexts() = (0 until rowCount()).flatMap { texts(row(it)) }

    /**
     * The sequence stops scrolling at the first matching row; first throws if no row contains the
     * text.
     */
    private fun ActivityMain.rowWith(text: String) = (0 until rowCount()).asSequence().map { row(it) }.first { text in texts(it) }

    private fun ActivityMain.snackbar() = findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /** Launches ActivityMain with the stored country and taps product 16's card in the release calendar. */
    private fun openFromCalendar(block: (ActivityMain) -> Unit) = ActivityScenario.launch(ActivityMain::class.java).onActivity { activity ->
        val list = { activity.findViewById<RecyclerView>(R.id.recycler) }
        // A lambda so the index is recomputed after each load or scroll; it is -1 until product
        // 16's item is in the calendar's list.
        val position = {
            (list()?.adapter as ReleaseItemAdapter?)?.currentList.orEmpty()
                .indexOfFirst { it is ReleaseItem.ProductItem && it.product.product.productId.getId() == 16 }
        }
        waitFor("card") { position() >= 0 }
        list().scrollToPosition(position())
        waitFor("card view") { list().findViewHolderForAdapterPosition(position()) != null }
        val card = list().findViewHolderForAdapterPosition(position())!!.itemView
        // Read before the tap, while the card is still on screen.
        cardPrice = card.findViewById<TextView>(R.id.price).text.toString()
        card.findViewById<View>(R.id.card).performClick()
        waitFor("product page") { activity.rowCount() >= 7 }
        block(activity)
    }

    /**
     * Empty until openFromCalendar runs.
     */
    private var cardPrice = ""

    /** The activity started with this action (the home host asks for the notification permission before). */
    private fun started(action: String) = generateSequence { shadowOf(app).nextStartedActivity }.toList().single { it.action == action }

    /**
     * Reads the stored flags directly, so tests see what was saved and not what the button shows;
     * null when no extra is stored for product 16.
     */
    private fun storedExtra() = runBlocking { component.entryDao.get().findById(ProductId(16)) as ProductExtra? }

    @Test
    fun tappingACalendarCardOpensThePageWithOfferingsAndPricesAndTheActionButtonGoesBack() {
        openFromCalendar { activity ->
            // The card showed the price of the cheapest offering.
            assertEquals("129.95 €", cardPrice)
            // The release instant comes from the view model so the expected date is formatted
            // exactly as the page formats it.
            val releaseAt = activity.page()!!.viewModel.productDetail.value!!.fullProduct.product.releaseAt
            val texts = activity.pageTexts()
            val expected = listOf(
                name, "130 €", "Not the right offer? Visit the shop",
                "Out of stock", "Stride Store", "129.95 €",
                "In stock", "Kicklane", "129.95 €", "40.5",
                "Release", DateFormats.displayFormatter.format(releaseAt), "Colour", "red", "Colourway", "Ember/Black", "SKU", "ORTR-016",
            )
            // Each expected text is searched only after the previous match, so order matters but
            // other texts may sit between; "129.95 €" occurs twice, once matched after "Stride
            // Store" and again after "Kicklane".
            var from = 0
            for (text in expected) {
                val at = texts.subList(from, texts.size).indexOf(text)
                // The message carries the search start and all page texts, to show where the order
                // broke.
                assertTrue("'$text' after position $from in $texts", at >= 0)
                from += at + 1
            }
            activity.findViewById<View>(R.id.action_button).performClick()
            // Going back counts as done only when no product page is primary and the calendar list
            // is shown again.
            waitFor("calendar") { activity.page() == null && activity.findViewById<View>(R.id.recycler)?.isShown == true }
        }
    }

    @Test
    fun anOfferingOpensItsShopPageOutsideTheAppOrTellsThatNoAppCanOpenIt() {
        openFromCalendar { activity ->
            activity.rowWith("Kicklane").performClick()
            // started drains every recorded start and keeps the single one with this action, so
            // other starts queued on the way do not interfere.
            val intent = started(Intent.ACTION_VIEW)
            assertEquals("https://kicklane.example/ORTR-016", intent.dataString)

            // With this set, Robolectric's startActivity throws when no activity resolves the
            // intent, which the page answers with the no-browser snackbar.
            shadowOf(app).checkActivities(true)
            activity.rowWith("Stride Store").performClick()
            waitFor("snackbar") { activity.snackbar() == app.getString(R.string.product_details_offering_no_valid_browser) }
        }
    }

    @Test
    fun theFavouriteButtonFlipsTheStoredFavouriteFlag() {
        openFromCalendar { activity ->
            val favorite = { activity.row(0).findViewById<View>(R.id.favorite) }
            assertFalse(favorite().isActivated)
            favorite().performClick()
            waitFor("favourite shown") { favorite().isActivated }
            // The stored flag is checked only after the button shows activated.
            assertTrue(storedExtra()!!.isFavorite)
            favorite().performClick()
            waitFor("favourite cleared") { !favorite().isActivated }
            assertFalse(storedExtra()!!.isFavorite)
        }
    }

    @Test
    fun theReminderItemSetsAnExactAlarmAQuarterHourBeforeTheReleaseAndAPermissionChangeArmsItAgain() {
        app.settingsRepo.reminderEnabled.set(true)
        // Both are set before the launch so the reminder can schedule an exact alarm.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        openFromCalendar { activity ->
            val toolbar = activity.page()!!.ui.toolbar
            assertTrue(toolbar.menu.findItem(R.id.toggle_favorite_on_product).isVisible)
            // Runs the menu item's action as a tap would.
            toolbar.menu.performIdentifierAction(R.id.toggle_favorite_on_product, 0)
            waitFor("reminder flag") { storedExtra()?.notificationActive == true }
            // single also asserts that exactly one alarm was scheduled.
            val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
            val releaseAt = activity.page()!!.viewModel.productDetail.value!!.fullProduct.product.releaseAt
            // 15 * 60 is 900 seconds, so the alarm must fire 900 s before releaseAt, compared as
            // an Instant.
            assertEquals(releaseAt.minusSeconds(15 * 60), Instant.ofEpochMilli(alarm.triggerAtMs))
            // When the exact-alarm permission changes, the set reminder is armed again.
            app.getSystemService(AlarmManager::class.java).cancel(alarm.operation)
            app.sendBroadcast(Intent(AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED))
            waitFor("alarm again") { shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.isNotEmpty() }
            // The re-armed alarm keeps the same trigger time.
            assertEquals(alarm.triggerAtMs, shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single().triggerAtMs)
        }
    }

    @Test
    fun shareSendsTheProductAsText() {
        openFromCalendar { activity ->
            activity.page()!!.ui.toolbar.menu.performIdentifierAction(R.id.share_product, 0)
            val intent = started(Intent.ACTION_SEND)
            assertEquals("text/plain", intent.type)
            assertEquals("Have a look at $name", intent.getStringExtra(Intent.EXTRA_TEXT))
        }
    }

    @Test
    fun theShopLinkOpensTheShopsHomeInTheWebView() {
        openFromCalendar { activity ->
            val text = activity.rowWith("Not the right offer? Visit the shop").findViewById<TextView>(R.id.text)
            // The text must be Spanned with exactly one URLSpan; the touch is aimed at the span's
            // middle character, e.g. a span from 10 to 20 gives offset 15.
            val spanned = text.text as Spanned
            val link = spanned.getSpans(0, spanned.length, URLSpan::class.java).single()
            val middle = (spanned.getSpanStart(link) + spanned.getSpanEnd(link)) / 2
            val x = text.totalPaddingLeft + text.layout.getPrimaryHorizontal(middle)
            // One pixel below the top of that character's line keeps the point inside the line and
            // thus on the link.
            val y = text.totalPaddingTop + text.layout.getLineTop(text.layout.getLineForOffset(middle)) + 1f
            // A down and an up at the same point, delivered straight to the TextView, act as a tap
            // on the link.
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                text.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0))
            }
            waitFor("shop's home") { activity.findViewById<WebView>(R.id.web_view)?.let { shadowOf(it).lastLoadedUrl } == server.url() + "/" + app.getString(R.string.home_path) }
        }
    }

    @Test
    fun theReleaseAlarmPostsANotificationThatOpensTheProductPage() {
        val payload = AlarmPayload.Product(ProductId(16), "$name releases soon")
        // The payload goes straight to AlarmReceiverService, and idling the main looper lets the
        // receiver run before the notification is read.
        app.sendBroadcast(Intent(app, AlarmReceiverService::class.java).putExtra("payload", payload))
        shadowOf(Looper.getMainLooper()).idle()
        // The notification is looked up under id 16, the product's id.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(16)
        assertEquals("$name releases soon", notification.extras.getString(Notification.EXTRA_TEXT))
        // The last intent the notification's PendingIntent holds is launched as a fresh
        // ActivityMain.
        val intent = shadowOf(notification.contentIntent).savedIntents.last()
        ActivityScenario.launch<ActivityMain>(intent).onActivity { activity ->
            waitFor("product page") { activity.rowCount() >= 7 }
            assertEquals(name, activity.row(0).findViewById<TextView>(R.id.name).text.toString())
        }
    }

    @Test
    fun anUnknownProductShowsTheErrorAndNoRows() {
        ActivityScenario.launch(ActivityMain::class.java).onActivity { activity ->
            waitFor("calendar") { activity.findViewById<RecyclerView>(R.id.recycler)?.adapter?.itemCount ?: 0 > 0 }
            component.eventBus.get().emit(ProductDetailNavAction(ProductId(999)))
            // Both are required, so the error is read from the product page and not from an
            // earlier screen.
            waitFor("error") { activity.page() != null && activity.snackbar() != null }
            // The backend's error message for the id.
            assertEquals("no product with id 999", activity.snackbar())
            assertEquals(0, activity.rowCount())
            // With no product loaded, the reminder menu item stays hidden.
            assertFalse(activity.page()!!.ui.toolbar.menu.findItem(R.id.toggle_favorite_on_product).isVisible)
        }
    }
}
