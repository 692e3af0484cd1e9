package com.pelsarix.pelsarix.ui.home.favorites

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ActivityScenario
import app.di.AppComponent
import app.di.ProductDetailNavAction
import app.product.ProductExtra
import backend.BackendServer
import com.google.android.material.tabs.TabLayout
import com.pelsarix.pelsarix.AppTest
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.data.models.ProductId
import com.pelsarix.pelsarix.ui.main.ActivityMain
import com.xwray.groupie.GroupieAdapter
import favorites.FavoriteItem
import kotlinx.coroutines.runBlocking
import navhelper.findNavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlarmManager
import productitems.ProductCardItem
import trending.TrendingItem

/**
 * The favourites tab (favourites and trending pages), from ActivityMain with a stored country, against
 * the backend stand-in. A product is marked favourite the way the app stores the flag: ProductDao.update
 * of its ProductExtra. Tapping a card emits ProductDetailNavAction on the app's event bus (the detail
 * page is another issue's), which is what these tests read.
 */
@RunWith(RobolectricTestRunner::class)
class FavoritesTest : AppTest() {
    private val component get() = app.generatedComponent() as AppComponent

    /** Starts with a stored country; the calendar stores the products of today's page (15 among them). */
    private fun launchWithCountry(): ActivityScenario<ActivityMain> {
        app.settingsRepo.countryCode.set("de")
        return ActivityScenario.launch(ActivityMain::class.java)
    }

    /** Waits until the product page of id shows. */
    private fun ActivityMain.waitForProductPage(id: Int) = waitFor("product page $id") {
        findNavController().currentBackStackEntry?.let { it.destination.id == R.id.fragmentProductDetail && it.arguments?.get("productId") == ProductId(id) } == true
    }

    private fun markFavorite(id: Int) = runBlocking {
        component.syncManager.get().productExtraDao.update(ProductId(id)) { ProductExtra(it.productId, true, it.notificationActive) }
    }

    /** Taps the favourites tab of the bottom navigation, then the page tab at position. */
    private fun ActivityMain.openPage(position: Int) {
        findViewById<View>(R.id.fragmentFavorites).performClick()
        waitFor("page tabs") { findViewById<TabLayout>(R.id.tabs) != null }
        findViewById<TabLayout>(R.id.tabs).getTabAt(position)!!.view.performClick()
        waitFor("page $position") { page(position) != null }
    }

    /** The product grid of the page at position (favourites 0, trending 1). */
    private fun ActivityMain.page(position: Int) =
        homeTab()?.childFragmentManager?.findFragmentByTag("f$position")?.view?.findViewById<RecyclerView>(R.id.recycler_view)

    private fun RecyclerView.items() = (adapter as GroupieAdapter).let { a -> (0 until a.itemCount).map { a.getItem(it) } }

    private fun RecyclerView.ids() = items().filterIsInstance<ProductCardItem>().map { it.productId.getId() }

    /** The card of product id, scrolled into view. */
    private fun RecyclerView.card(id: Int): View {
        val position = { items().indexOfFirst { it is ProductCardItem && it.productId.getId() == id } }
        waitFor("card $id") { position() >= 0 }
        scrollToPosition(position())
        waitFor("card $id on screen") { findViewHolderForAdapterPosition(position()) != null }
        return findViewHolderForAdapterPosition(position())!!.itemView
    }

    @Test
    fun aProductMarkedFavouriteOnItsPageShowsWithItsPriceAndTappingItOpensTheProduct() {
        launchWithCountry().onActivity { activity ->
            waitFor("calendar") { activity.findViewById<View>(R.id.recycler) != null }
            component.eventBus.get().emit(ProductDetailNavAction(ProductId(15)))
            waitFor("product page") { activity.findViewById<View>(R.id.favorite) != null }
            activity.findViewById<View>(R.id.favorite).performClick()
            waitFor("marked") { activity.findViewById<View>(R.id.favorite).isActivated }
            activity.onBackPressedDispatcher.onBackPressed()
            waitFor("home host") { activity.findViewById<View>(R.id.fragmentFavorites) != null }
            activity.openPage(0)
            val list = activity.page(0)!!
            val card = list.card(15)
            assertEquals(listOf(15), list.ids())
            assertTrue(list.items().single { it is ProductCardItem } is FavoriteItem)
            // Its best offering: 119.95 instead of 179.93.
            assertEquals("119.95 €", card.findViewById<TextView>(R.id.price).text.toString())
            assertEquals("179.93 €", card.findViewById<TextView>(R.id.secondary_price).text.toString())
            card.performClick()
            activity.waitForProductPage(15)
        }
    }

    @Test
    fun theFavouritesPageIsEmptyWithoutFavourites() {
        launchWithCountry().onActivity { activity ->
            activity.openPage(0)
            // The page's first list replaces its spacer: no rows at all.
            waitFor("empty list") { activity.page(0)!!.adapter!!.itemCount == 0 }
            assertEquals(0, activity.page(0)!!.childCount)
            // Another tab and back: the page went with the tab's view, and the new one is empty too.
            val page = activity.homeTab()!!.childFragmentManager.findFragmentByTag("f0")!!
            activity.findViewById<View>(R.id.fragmentNews).performClick()
            waitFor("page stopped") { !page.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) }
            activity.openPage(0)
            waitFor("empty list again") { activity.page(0)!!.adapter!!.itemCount == 0 }
        }
    }

    /** The colour at the centre of the view as it is drawn. */
    private fun View.drawnColour() = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }.getPixel(width / 2, height / 2)

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun theReminderToggleOnAFavouriteSetsItsReminderAndLooksSet() {
        app.settingsRepo.reminderEnabled.set(true)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        launchWithCountry().onActivity { activity ->
            waitFor("calendar") { activity.findViewById<View>(R.id.recycler) != null }
            markFavorite(15)
            activity.openPage(0)
            val button = { activity.page(0)!!.card(15).findViewById<View>(R.id.info_button) }
            val off = button().drawnColour()
            button().performClick()
            val item = { activity.page(0)!!.items().filterIsInstance<FavoriteItem>().single() }
            waitFor("reminder flag") { item().product.getDbExtra().notificationActive }
            assertTrue(button().isActivated)
            assertNotEquals(off, button().drawnColour())
        }
    }

    @Test
    fun trendingListsByRankLoadsTheNextPageOnScrollingAndTappingOpensTheProduct() {
        launchWithCountry().onActivity { activity ->
            activity.openPage(1)
            val list = activity.page(1)!!
            // Two pages of ten by rank (within a rank the latest updated first); the third on scrolling.
            waitFor("two pages") { list.ids().size == 20 }
            assertEquals(listOf(27, 36, 9, 18, 28, 19, 1, 29, 11, 2), list.ids().take(10))
            assertTrue(33 !in list.ids())
            list.scrollToPosition(19)
            waitFor("third page") { list.ids().size == 30 }
            assertEquals(listOf(33, 24, 6, 34, 16, 7, 17, 26, 8, 35), list.ids().drop(20))
            list.card(9).performClick()
            activity.waitForProductPage(9)
            assertTrue(list.items().all { it is TrendingItem })
        }
    }

    @Test
    fun aFailingTrendingPageShowsTheErrorAndPullToRefreshLoadsIt() {
        launchWithCountry().onActivity { activity ->
            waitFor("calendar") { activity.findViewById<View>(R.id.recycler) != null }
            server.stop()
            activity.openPage(1)
            waitFor("error snackbar") { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
            assertTrue(activity.page(1)!!.ids().isEmpty())
            server = BackendServer.start(server.url().substringAfterLast(':').toInt())
            activity.pullToRefresh(activity.page(1)!!.parent as SwipeRefreshLayout)
            waitFor("first page") { activity.page(1)!!.ids().take(4) == listOf(27, 36, 9, 18) }
        }
    }

    /**
     * Drags down from the top of layout, as a finger would. Robolectric draws no frames, so the end of
     * the spinner's animation, which calls the layout's refresh listener, is stood in for here.
     */
    private fun ActivityMain.pullToRefresh(layout: SwipeRefreshLayout) {
        val time = SystemClock.uptimeMillis()
        val x = layout.width / 2f
        fun touch(action: Int, y: Float) = MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, x, y, 0).also {
            layout.dispatchTouchEvent(it)
            it.recycle()
        }
        touch(MotionEvent.ACTION_DOWN, 10f)
        for (y in 60..1200 step 100) touch(MotionEvent.ACTION_MOVE, y.toFloat())
        touch(MotionEvent.ACTION_UP, 1200f)
        assertTrue(layout.isRefreshing)
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor("refresh") { !layout.isRefreshing }
    }
}
