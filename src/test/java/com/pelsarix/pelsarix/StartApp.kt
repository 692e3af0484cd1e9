package com.pelsarix.pelsarix

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelsarix.pelsarix.ui.main.ActivityMain
import api.client.HttpClientFactory
import backend.BackendServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README): the backend stand-in, then the app as the manifest names it, its launcher
 * activity's texts printed and its screen saved to target/start-screen.png. Runs only when asked for
 * (mvn test -Dtest=StartApp; -Dpelsarix.country=de starts with a stored country).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.ifEmpty { view.hint ?: "" }.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun start() {
        val backend = BackendServer.start(0)
        System.setProperty(HttpClientFactory.BACKEND_URL_PROPERTY, backend.url() + "/")
        // -Dpelsarix.country=de starts as a user who picked that country before (the release calendar)
        System.getProperty("pelsarix.country")?.let {
            ApplicationProvider.getApplicationContext<ApplicationMain>().settingsRepo.countryCode.set(it)
        }
        val scenario = ActivityScenario.launch(ActivityMain::class.java)
        // pages arrive on OkHttp's threads and through Room: let them land
        repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
        scenario.onActivity { activity ->
            val root = activity.window.decorView
            println("Screen of ${activity.javaClass.simpleName} (backend ${backend.url()}):")
            texts(root).filter { it.isNotBlank() }.forEach { println("  $it") }
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File("target/start-screen.png")
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Saved ${png.absolutePath}")
        }
        backend.stop()
    }
}
