// In OneSignal's package: its receive and open entry points (the handlers it holds, the
// notification built from a push's payload) are package-private.
package com.onesignal

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.webkit.WebView
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import app.di.AppComponent
import com.pelsarix.pelsarix.AppTest
import com.pelsarix.pelsarix.ApplicationMain
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.notification.OneSignalServiceExtender
import com.pelsarix.pelsarix.ui.main.ActivityMain
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.OffsetDateTime

/** Push as OneSignal 4 hands it to the app: a push received (the cooldown), a push opened (the deep links). */
@RunWith(RobolectricTestRunner::class)
class PushTest : AppTest() {
    private val prefs get() = (app.generatedComponent() as AppComponent).createPreferencesStore().preferences

    /** A push's payload as OneSignal 4 receives it. */
    private fun payload(group: String?, data: JSONObject = JSONObject()) = JSONObject()
        .put("custom", JSONObject().put("i", "n-${System.nanoTime()}").put("a", data).toString())
        .put("title", "Drop").put("alert", "Out now")
        .apply { if (group != null) put("grp", group) }

    private fun push(group: String?) = OSNotification(null, payload(group), 1)

    /** The channel of the notification that the app's extender completes, through the handler OneSignal set up from the manifest. */
    private fun receive(group: String?): String? {
        var shown: OSNotification? = null
        val event = object : OSNotificationReceivedEvent(null, push(group)) {
            override fun complete(notification: OSNotification?) {
                shown = notification
            }
        }
        OneSignal.remoteNotificationReceivedHandler.remoteNotificationReceived(app, event)
        val builder = NotificationCompat.Builder(app, "default")
        shown!!.notificationExtender?.extend(builder)
        return builder.build().channelId
    }

    @Test
    fun aRepeatOfTheSameGroupWithinTheCooldownArrivesSilently() {
        assertTrue(OneSignal.remoteNotificationReceivedHandler is OneSignalServiceExtender)
        assertEquals("default", receive("drop"))
        assertTrue(prefs.getString("drop", null) != null)
        // A minute later the same group goes to the silent channel; another group sounds.
        prefs.edit().putString("drop", OffsetDateTime.now().minusMinutes(1).toString()).commit()
        assertEquals("no_sound_channel_id", receive("drop"))
        assertEquals("default", receive("restock"))
        // Past the ten minutes it sounds again; without a group key it always sounds.
        prefs.edit().putString("drop", OffsetDateTime.now().minusMinutes(11).toString()).commit()
        assertEquals("default", receive("drop"))
        assertEquals("default", receive(null))
    }

    /**
     * Taps a push with this data as OneSignal 4 hands a tap on from its trampoline activity, and
     * returns the activities started once the opened handler set in ApplicationMain is done.
     */
    private fun tap(data: String): List<Intent> {
        val trampoline = Robolectric.buildActivity(Activity::class.java).create().get()
        shadowOf(app).clearNextStartedActivities()
        ShadowLog.clear()
        OneSignal.handleNotificationOpen(trampoline, JSONArray().put(payload("drop", JSONObject(data))), "n-1")
        val started = mutableListOf<Intent>()
        // Done when it starts ActivityMain on a deep link, or has logged why the payload opens nothing.
        waitFor("the opened handler") {
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { started += it }
            started.any { it.hasExtra(NavController.KEY_DEEP_LINK_IDS) } ||
                ShadowLog.getLogs().any { it.type == Log.ERROR && it.msg.contains("JsonDataException") }
        }
        return started
    }

    private fun ActivityMain.destination() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination?.id

    @Test
    fun openingAWebViewGrailarmShowsItsPostsPageInTheWebView() {
        app.settingsRepo.countryCode.set("de")
        val intent = tap("""{"brirabex":{"id":2,"kind":"web_view"}}""").single()
        ActivityScenario.launch<ActivityMain>(intent).onActivity { activity ->
            waitFor("web view") { activity.destination() == R.id.fragmentWebView }
            waitFor("page") { activity.findViewById<WebView>(R.id.web_view)?.let { shadowOf(it).lastLoadedUrl } != null }
            assertTrue(shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl.startsWith(server.url()))
        }
    }

    @Test
    fun openingAnActivityGrailarmShowsItsDetails() {
        app.settingsRepo.countryCode.set("de")
        val intent = tap("""{"brirabex":{"id":1,"kind":"activity"}}""").single()
        ActivityScenario.launch<ActivityMain>(intent).onActivity { activity ->
            waitFor("details") { activity.destination() == R.id.fragmentBrirabexDetails }
            waitFor("header") { activity.findViewById<TextView>(R.id.title)?.text?.toString() == "Back in stock #1" }
        }
    }

    @Test
    fun aPayloadThatDoesNotParseOpensNothing() {
        assertEquals(emptyList<Intent>(), tap("""{"brirabex":{"kind":"web_view"}}"""))
        assertEquals(emptyList<Intent>(), tap("""{"campaign":"x"}"""))
    }
}
