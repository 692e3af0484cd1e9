/*
 * Runs Robolectric tests of the settings screen inside ActivityMain. Each test stores a country,
 * launches the activity, opens settings from the toolbar, taps views with click and checks the
 * outcome in three places: the settings repository, Robolectric shadows (started intents, dialogs,
 * alarms, log lines) and the Room database, read with raw SQL through component. The helpers
 * re-read their state on every call, so they can sit inside waitFor conditions that poll until the
 * asynchronous work is done. The last test shows that clearing the country makes the next launch
 * end on country selection.
 */
package com.pelsarix.pelsarix.ui.settings

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.runBlocking
import app.di.AppComponent
import app.releases.ReleaseItem
import app.releases.ReleaseItemAdapter
import com.pelsarix.pelsarix.AppTest
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.ui.main.ActivityMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import pagination.LoadState

/** The settings screen, opened from the home host's toolbar, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTest() {
    /**
     * A getter rather than a stored value, so every access reads the application's current
     * generated component, cast to AppComponent, to reach the database and the alarm service
     * directly.
     */
    private val component get() = app.generatedComponent() as AppComponent

    /**
     * The country is stored before launch, so the activity starts past country selection, which
     * the last test shows appears when the country is null.
     */
    private fun launchWithCountry(): ActivityScenario<ActivityMain> {
        app.settingsRepo.countryCode.set("de")
        return ActivityScenario.launch(ActivityMain::class.java)
    }

    /** Opens settings through the toolbar's settings item. */
    private fun ActivityMain.openSettings() {
        // The first wait needs the settings item to exist in the toolbar menu.
        // performIdentifierAction then runs the item's action without needing a view for it. The
        // last wait treats a shown notification toggle as the sign that settings is on screen.
        waitFor("toolbar") { findViewById<Toolbar>(R.id.toolbar)?.menu?.findItem(R.id.menu_settings) != null }
        findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_settings, 0)
        waitFor("settings") { findViewById<View>(R.id.notification_toggle)?.isShown == true }
    }

    /**
     * Idling the main looper after the click runs the work the click handler posted to the main
     * thread, so the caller's next assertion sees its effect.
     */
    private fun ActivityMain.click(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads the most recently shown dialog, so call it only after the click that opens it. The
     * cast throws if that dialog is not an AppCompat AlertDialog.
     */
    private fun dialogButton(which: Int) = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which)

    /**
     * Each call removes and returns one recorded start from the application's shadow, oldest
     * first. Tests that expect earlier starts clear the queue before the click they check.
     */
    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity

    /**
     * Counts products whose reminder flag is set, using the raw readable database rather than a
     * DAO. COUNT(*) always yields one row, so moveToFirst succeeds, and use closes the cursor.
     */
    private fun reminded() = component.database.get().openHelper.readableDatabase.query("SELECT COUNT(*) FROM ProductExtra WHERE notificationActive = 1").use { it.moveToFirst(); it.getInt(0) }

    /**
     * Re-read on every access, so a wait on alarms sees alarms scheduled or cancelled since the
     * last poll.
     */
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms

    /**
     * Checks that the push switch starts on, that one tap stores false and that the tap adds
     * exactly one setSubscription log line.
     */
    @Test
    fun theToolbarOpensSettingsWhereThePushSwitchStoresTheSettingAndTurnsPushOff() {
        launchWithCountry().onActivity { activity ->
            activity.openSettings()
            // The version shown is fixed at 3.3.6, and the next assertion expects the user agent
            // to carry the same number and to end with the OkHttp token.
            assertEquals("3.3.6", activity.findViewById<TextView>(R.id.version).text)
            // The user agent names the same version.
            assertTrue(activity.findViewById<TextView>(R.id.user_agent).text.let { it.contains("/3.3.6 (") && it.endsWith("OkHttp/4.10.0") })
            val toggle = activity.findViewById<CompoundButton>(R.id.notification_toggle)
            assertTrue(toggle.isChecked)
            // OneSignal (placeholder app id, so no remote params) queues each disablePush call with this line.
            val subscriptionCalls = { ShadowLog.getLogs().count { it.msg.contains("setSubscription()") } }
            // Counting before the tap ignores any setSubscription lines logged during launch, so
            // the assertion measures only this tap.
            val before = subscriptionCalls()
            activity.click(R.id.notification_toggle)
            assertFalse(app.settingsRepo.pushSettingsEnabled.get())
            assertEquals(before + 1, subscriptionCalls())
        }
    }

    @Test
    fun theReminderSwitchCancelsTheAlarmsAndSetsThemAgainForTheRemindedProducts() {
        // Reminders on and exact alarms allowed before launch, so the tap on the calendar row can
        // schedule an alarm.
        app.settingsRepo.reminderEnabled.set(true)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        launchWithCountry().onActivity { activity ->
            // A reminder on product 15, set from the calendar as a user does.
            val list = { activity.findViewById<RecyclerView>(R.id.recycler) }
            // Re-reads the adapter's current list on each call and yields -1 until product 15 is
            // present. The nullable cast and orEmpty give -1 rather than a crash while the adapter
            // is not yet set.
            val position = { (list()?.adapter as ReleaseItemAdapter?)?.currentList.orEmpty().indexOfFirst { it is ReleaseItem.ProductItem && it.product.product.productId.getId() == 15 } }
            waitFor("product 15") { position() >= 0 }
            // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the
            // test scrolls first and waits for the holder before tapping its info button.
            list().scrollToPosition(position())
            waitFor("row") { list().findViewHolderForAdapterPosition(position()) != null }
            list().findViewHolderForAdapterPosition(position())!!.itemView.findViewById<View>(R.id.info_button).performClick()
            // Waits for both effects of the tap: exactly one scheduled alarm and exactly one
            // product row flagged in the database.
            waitFor("alarm and reminder flag") { alarms.size == 1 && reminded() == 1 }
            // Kept to check that turning reminders back on restores the same trigger time, not
            // just some alarm.
            val triggerAt = alarms.single().triggerAtMs

            activity.openSettings()
            // Whatever its id says, this is the switch that flips reminderEnabled, as the
            // assertions after the tap show.
            assertTrue(activity.findViewById<CompoundButton>(R.id.market_pricing_toggle).isChecked)
            activity.click(R.id.market_pricing_toggle)
            waitFor("alarms cancelled") { alarms.isEmpty() }
            assertFalse(app.settingsRepo.reminderEnabled.get())
            // The exact-alarm permission's broadcast has AlarmPermissionReceiver set them again, but not while reminders are off.
            runBlocking { component.alarmService.get().rescheduleAll() }
            // rescheduleAll, run directly while reminders are off, must leave no alarm behind.
            assertTrue(alarms.isEmpty())
            activity.click(R.id.market_pricing_toggle)
            waitFor("alarm set again") { alarms.size == 1 }
            // The alarm set again for the still-flagged product has the trigger time recorded
            // before the switch was turned off.
            assertEquals(triggerAt, alarms.single().triggerAtMs)
        }
    }

    @Test
    fun thePermissionRowsOpenTheSystemScreens() {
        app.settingsRepo.reminderEnabled.set(true)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // With notifications disabled the push permission row is expected to show, and it is the
        // row the test taps first.
        notifications.setNotificationsEnabled(false)
        val scenario = launchWithCountry()
        scenario.onActivity { activity ->
            activity.openSettings()
            // Drops starts recorded during launch, so nextStarted returns the intent produced by
            // this dialog.
            shadowOf(app).clearNextStartedActivities()
            activity.click(R.id.push_permission_request)
            assertEquals(app.getString(R.string.BUTTON_DO_IT), dialogButton(AlertDialog.BUTTON_POSITIVE).text)
            dialogButton(AlertDialog.BUTTON_POSITIVE).performClick()
            // Waits for the dialog to close, so the settings intent is read after the positive
            // button's handler has finished.
            waitFor("dialog closed") { !ShadowDialog.getLatestDialog().isShowing }
            val intent = nextStarted()
            // The notification settings intent names this app through the package extra.
            assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", intent.action)
            assertEquals(app.packageName, intent.getStringExtra("android.provider.extra.APP_PACKAGE"))
        }
        // Notifications allowed, exact alarms not: back on the screen, only the reminder row shows.
        notifications.setNotificationsEnabled(true)
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        // Moving a resumed activity to STARTED pauses it, and moving it back to RESUMED resumes
        // it, so the screen can pick up the permission states changed above. The wait then expects
        // the push row to hide.
        scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        scenario.onActivity { activity ->
            waitFor("rows") { !activity.findViewById<View>(R.id.push_permission_request).isShown }
            assertTrue(activity.findViewById<View>(R.id.reminder_permission_request).isShown)
            activity.click(R.id.reminder_permission_request)
            val intent = nextStarted()
            assertEquals("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", intent.action)
            // The exact-alarm request targets this app through a package: URI in the intent data.
            assertEquals("package:" + app.packageName, intent.dataString)
        }
    }

    @Test
    fun theLegalRowsOpenTheImprintAndThePrivacyPageFromTheAssets() {
        launchWithCountry().onActivity { activity ->
            val page = { activity.findViewById<WebView>(R.id.web_view)?.let { shadowOf(it).lastLoadData?.data } }
            activity.openSettings()
            // Despite its id, the licenses row opens the imprint page, as the wait on its heading
            // shows.
            activity.click(R.id.licenses)
            waitFor("imprint") { page()?.contains("<h1>Imprint</h1>") == true }
            // An asset page has nothing to share.
            assertNull(activity.findViewById<View>(R.id.menu_share))
            // Back must return to settings, shown by the privacy row being visible again, before
            // the second row can be tapped.
            activity.onBackPressedDispatcher.onBackPressed()
            waitFor("settings") { activity.findViewById<View>(R.id.privacy)?.isShown == true }
            activity.click(R.id.privacy)
            waitFor("privacy") { page()?.contains("<h1>Privacy policy</h1>") == true }
        }
    }

    @Test
    fun contactStartsAMailToTheContactAddress() {
        launchWithCountry().onActivity { activity ->
            activity.openSettings()
            activity.click(R.id.settings_btn_contact_dev)
            val intent = nextStarted()
            assertEquals(Intent.ACTION_SENDTO, intent.action)
            // The mailto address comes from the contact_email string resource, so changing that
            // resource changes the expected data.
            assertEquals("mailto:" + app.getString(R.string.contact_email), intent.dataString)
        }
    }

    @Test
    fun changeMarketClearsCountryAndDatabaseAndEndsOnCountrySelection() {
        // Counts all stored products through raw SQL, so the check after the restart needs no
        // screen.
        val products = { component.database.get().openHelper.readableDatabase.query("SELECT COUNT(*) FROM Product").use { it.moveToFirst(); it.getInt(0) } }
        launchWithCountry().onActivity { activity ->
            // The calendar's first load (today's page and the next) shows every product stored and loads no page: nothing stores after the clear.
            val rows = { (activity.findViewById<RecyclerView>(R.id.recycler)?.adapter as ReleaseItemAdapter?)?.currentList.orEmpty() }
            // Waits until product 30 is listed and no placeholder or loading item is left, so the
            // first load has settled before the clear and nothing is stored again afterwards.
            waitFor("stored products") {
                rows().any { it is ReleaseItem.ProductItem && it.product.product.productId.getId() == 30 } &&
                    rows().none { it is ReleaseItem.PlaceholderItem || (it as? ReleaseItem.LoadStateItem)?.state == LoadState.Loading }
            }
            activity.openSettings()
            // Despite its id, this button opens the change-market dialog, as the title assertion
            // shows.
            activity.click(R.id.settings_btn_report_bug)
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(app.getString(R.string.change_market_title), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            // Confirming finishes the activity and starts a fresh ActivityMain, checked through
            // the recorded start's component.
            waitFor("restart") { activity.isFinishing }
            assertEquals(ActivityMain::class.java.name, nextStarted().component!!.className)
        }
        // Read after onActivity returns: the stored country is gone and the Product table is
        // empty.
        assertNull(app.settingsRepo.countryCode.get())
        assertEquals(0, products())
        // Launched without setting a country, the activity is expected to show the country
        // selection list and fill it with rows.
        ActivityScenario.launch(ActivityMain::class.java).onActivity { activity ->
            waitFor("country selection") { activity.findViewById<RecyclerView>(R.id.recycler_view)?.childCount ?: 0 > 0 }
        }
    }
}
