package com.pelsarix.pelsarix

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import api.client.HttpClientFactory
import backend.BackendServer
import com.pelsarix.pelsarix.ui.main.ActivityMain
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the tests that drive the app share: the backend stand-in on a free port with the app pointed at it, and a wait that runs the main looper. */
abstract class AppTest {
    protected val app: ApplicationMain = ApplicationProvider.getApplicationContext()
    protected lateinit var server: BackendServer

    @Before
    fun startServer() {
        server = BackendServer.start(0)
        System.setProperty(HttpClientFactory.BACKEND_URL_PROPERTY, server.url() + "/")
    }

    @After
    fun stopServer() = server.stop()

    /** Runs the main looper until cond holds; fails after 15 seconds. */
    protected fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "no $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** The tab that the home host's bottom navigation shows, if one does. */
    protected fun ActivityMain.homeTab(): Fragment? = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment
        ?.childFragmentManager?.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment
}
