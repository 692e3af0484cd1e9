/*
 * Drives ActivityMain under Robolectric as on a fresh install: filtering and picking in the
 * country list, Continue storing the country and moving to the home host, following a navigation
 * request sent on the event bus, the startup migrations running once, and the dialog shown when
 * the system language changed. Each test launches the activity through ActivityScenario and runs
 * the main looper after each click or text change, so the work those post has finished before the
 * assertions read the views. The default locale is captured per test and restored after it,
 * because the language test replaces it.
 */
package com.pelsarix.pelsarix

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import app.di.AppComponent
import app.di.MainActivityInjector
import app.di.executeMigrations
import com.pelsarix.pelsarix.ui.main.ActivityMain
import country.ui.CountryItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = ApplicationProvider.getApplicationContext<ApplicationMain>()
    /**
     * Read when JUnit builds the instance for a test, before that test changes anything;
     * restoreLocale puts it back, so a locale set by the language test cannot reach later tests.
     */
    private val locale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    /**
     * Runs what is queued on the main looper without moving its clock forward, so UI work posted
     * by a click or a setText is done before the next assertion.
     */
    private fun idle() = shadowOf(android.os.Looper.getMainLooper()).idle()

    private fun ActivityMain.list() = findViewById<RecyclerView>(R.id.recycler_view)

    /**
     * Reads only the rows attached as children of the RecyclerView, not the whole adapter; once a
     * filter leaves a single match, this is the full result.
     */
    private fun RecyclerView.names() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.name).text.toString() }

    @Test
    fun freshInstallShowsCountrySelectionWhereTypingFiltersAndPickingMarks() {
        ActivityScenario.launch(ActivityMain::class.java).onActivity { activity ->
            idle()
            val list = activity.list()
            // Unfiltered, the list holds 234 countries with Andorra first, and Continue stays
            // disabled until one is picked.
            assertEquals(234, list.adapter!!.itemCount)
            assertEquals("Andorra", list.names().first())
            assertFalse(activity.findViewById<Button>(R.id.continue_button).isEnabled)

            // A name with an ampersand shows it as such.
            activity.findViewById<EditText>(R.id.search_text).setText("tobago")
            idle()
            // "tobago" finds "Trinidad & Tobago", so matching ignores case and is not limited to
            // the start of the name.
            assertEquals(listOf("Trinidad & Tobago"), list.names())

            activity.findViewById<EditText>(R.id.search_text).setText("germ")
            idle()
            assertEquals(listOf("Germany"), list.names())

            // Clicking the only remaining row selects it; the selected flag is read from the
            // adapter's CountryItem at position 0, and the same pick enables Continue.
            list.getChildAt(0).performClick()
            idle()
            val adapter = list.adapter as com.xwray.groupie.GroupieAdapter
            assertTrue((adapter.getItem(0) as CountryItem).selected)
            assertTrue(activity.findViewById<Button>(R.id.continue_button).isEnabled)
        }
    }

    @Test
    fun continueStoresTheCountryAndAsksForTheHomeHost() {
        ActivityScenario.launch(ActivityMain::class.java).onActivity { activity ->
            idle()
            activity.findViewById<EditText>(R.id.search_text).setText("austria")
            idle()
            activity.list().getChildAt(0).performClick()
            idle()
            activity.findViewById<Button>(R.id.continue_button).performClick()
            idle()
            // Continue stored the picked country in settingsRepo; findCountryByCode turns the
            // stored code back into the country, and navigation has moved to the home host.
            assertEquals("Austria", app.settingsRepo.findCountryByCode()!!.enName)
            val navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
            assertEquals(R.id.fragmentHomeHost, navController.currentDestination!!.id)
        }
    }

    @Test
    fun aNavigationRequestOnTheEventBusIsFollowed() {
        ActivityScenario.launch(ActivityMain::class.java).onActivity { activity ->
            idle()
            val navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
            // Back stack size before the emit; following the ActionOnlyNavDirections should add
            // exactly one entry.
            val depth = navController.currentBackStack.value.size
            // emit is called from runBlocking because it suspends; idle then lets any main-thread
            // work the emission posted run before the back stack is read again.
            runBlocking { (app.generatedComponent() as AppComponent).eventBus.get().emit(ActionOnlyNavDirections(R.id.fragmentCountrySelection)) }
            idle()
            assertEquals(depth + 1, navController.currentBackStack.value.size)
        }
    }

    @Test
    fun migrationStepsRunOnceAcrossTwoStarts() {
        val prefs = (app.generatedComponent() as AppComponent).createPreferencesStore().preferences
        // The startup migrations are awaited by polling for up to 10 seconds until
        // last_migration_step reads 3, the value after migrations #0, #1 and #2.
        val deadline = System.currentTimeMillis() + 10_000
        while (prefs.getInt("last_migration_step", 0) != 3 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(3, prefs.getInt("last_migration_step", 0))
        // The lambda reads the Robolectric log anew on each call, so calling it before and after
        // the second run compares the logged migration lines.
        val runs = { ShadowLog.getLogs().map { it.msg }.filter { it.startsWith("Executing migration") } }
        val firstStart = runs()
        assertEquals(setOf("Executing migration #0", "Executing migration #1", "Executing migration #2"), firstStart.toSet())
        (app.generatedComponent() as MainActivityInjector).inject(app)
        runBlocking { app.applicationMigration.executeMigrations() }
        assertEquals(firstStart, runs())
    }

    @Test
    fun changedSystemLanguageOnResumeShowsTheDialog() {
        val scenario = ActivityScenario.launch(ActivityMain::class.java)
        idle()
        assertTrue(ShadowDialog.getLatestDialog() == null)
        // Picks a default language that differs from the current one: English when it is German,
        // otherwise German.
        Locale.setDefault(if (locale.language == "de") Locale.ENGLISH else Locale.GERMAN)
        // Dropping to STARTED and back to RESUMED runs onResume again, where the changed language
        // must bring up the dialog with its message.
        scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.default_inheritance_generator_dialog_language_change_text), dialog.findViewById<TextView>(android.R.id.message).text)
    }
}
