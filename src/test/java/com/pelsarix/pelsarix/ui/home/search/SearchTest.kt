/*
 * Each test drives ActivityMain's search tab by typing a query, tapping filter chips or choosing
 * rows in the bottom sheets the chips open, then polls the result grid's ProductAdapter until its
 * product ids match what the seeded data should give. Every test goes through search, which stores
 * the country, launches the activity, taps the search tab and waits for a first non-empty grid
 * before handing over. Sheets are found as Robolectric's latest dialog, and choose picks a sheet
 * row by its radio button's text. firstPage reads the view model itself rather than the grid, so a
 * test can snapshot the unfiltered first page and compare the grid against it later.
 */
package com.pelsarix.pelsarix.ui.home.search

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.google.android.material.button.MaterialButton
import com.pelsarix.pelsarix.AppTest
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.data.models.ProductId
import com.pelsarix.pelsarix.ui.main.ActivityMain
import navhelper.findNavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import product.ProductItem
import productlist.ProductAdapter

/** The search tab and its filter sheet, from ActivityMain with a stored country, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SearchTest : AppTest() {

    /** The stand-in's products of the brand Kestrel. */
    private val kestrel = setOf(3, 4, 13, 14, 23, 24, 33, 34)

    /** Opens the search tab from the home host and runs block once the first results show. */
    private fun search(block: (ActivityMain) -> Unit) {
        // Set before the launch, so the activity starts with a country already stored.
        app.settingsRepo.countryCode.set("de")
        ActivityScenario.launch(ActivityMain::class.java).onActivity { activity ->
            waitFor("search tab") { activity.findViewById<View>(R.id.fragmentSearch) != null }
            activity.findViewById<View>(R.id.fragmentSearch).performClick()
            // The block runs only after the grid shows some ids, so each filter change is measured
            // against a loaded list and not against the adapter's empty start.
            waitFor("results") { activity.ids().isNotEmpty() }
            block(activity)
        }
    }

    /** The ids of the products the result grid shows, in order. */
    private fun ActivityMain.ids() = (findViewById<RecyclerView>(R.id.results_list)?.adapter as ProductAdapter?)
        ?.currentList.orEmpty().filterIsInstance<ProductItem>().map { it.product.data.productId.getId() }

    /** The ids of the pager's first page of results (the view model is the home host's graph's, main_nav_graph). */
    private fun ActivityMain.firstPage(): List<Int> {
        // The activity's nav host has the home host as its primary fragment, and the home host's
        // own nav_host_fragment holds the controller whose main_nav_graph entry owns the view
        // model.
        val home = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        val graph = (home.childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.getBackStackEntry(R.id.main_nav_graph)
        // No pages yet gives an empty list instead of a failure, which lets
        // clearingTheBrandRestoresTheResults poll this until it holds ten ids.
        return ViewModelProvider(graph)[BottomSheetSearchViewModel::class.java].searchPagedAsyncList.pages.firstOrNull()?.items.orEmpty().map { it.id.getId() }
    }

    /**
     * Only replaces the query text; callers poll afterwards because the grid updates later.
     */
    private fun ActivityMain.type(query: String) = findViewById<EditText>(R.id.search_query).setText(query)

    /** Taps a filter chip and returns the sheet it opens. */
    private fun ActivityMain.sheet(chip: Int): View {
        findViewById<View>(chip).performClick()
        // Requiring sheet_title as well as isShowing makes the wait skip a latest dialog that is
        // showing but is not a filter sheet.
        waitFor("sheet") { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog().findViewById<View>(R.id.sheet_title) != null }
        // The root view is the whole sheet, so callers can find the price fields, options_list and
        // clear_button inside it.
        return ShadowDialog.getLatestDialog().findViewById<View>(R.id.sheet_title).rootView
    }

    /** Taps the chip, then checks the sheet's row named text. */
    private fun ActivityMain.choose(chip: Int, text: String) {
        val sheet = sheet(chip)
        val rows = sheet.findViewById<RecyclerView>(R.id.options_list)
        // Only rows already attached as children of options_list are searched, and the lookup runs
        // again on each poll because the rows bind after the sheet opens.
        val row = { (0 until rows.childCount).map { rows.getChildAt(it).findViewById<RadioButton>(R.id.radio) }.firstOrNull { it.text == text } }
        waitFor("row $text") { row() != null }
        row()!!.performClick()
    }

    @Test
    fun searchingAWordListsJustTheProductsNamedSo() = search { activity ->
        activity.type("vantor")
        // Compared as sets, so only membership is checked, not the order of the grid.
        waitFor("Vantor products") { activity.ids().toSet() == setOf(1, 2, 11, 12, 21, 22, 31, 32) }
    }

    @Test
    fun aQueryWithNoMatchShowsNoResultsAndSaysSo() = search { activity ->
        activity.type("zzzz")
        waitFor("no results") { activity.ids().isEmpty() }
        // The no-results text is looked for in the latest dialog's android.R.id.message, not in
        // the grid.
        waitFor("message") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text == app.getString(R.string.search_no_results_text) }
    }

    @Test
    fun choosingABrandListsItsProductsAndMarksItsChip() = search { activity ->
        activity.choose(R.id.brand_button, "Kestrel")
        waitFor("Kestrel products") { activity.ids().toSet() == kestrel }
        // A chosen brand shows as the chip's stroke turning gBlue.
        assertEquals(app.getColor(R.color.gBlue), activity.findViewById<MaterialButton>(R.id.brand_button).strokeColor.defaultColor)
    }

    @Test
    fun aPriceRangeListsTheProductsPricedWithinItAndClosesTheSheet() = search { activity ->
        val sheet = activity.sheet(R.id.price_button)
        sheet.findViewById<EditText>(R.id.price_from).setText("100")
        sheet.findViewById<EditText>(R.id.price_to).setText("120")
        sheet.findViewById<View>(R.id.price_apply).performClick()
        waitFor("products from 100 to 120 euros") { activity.ids().toSet() == setOf(2, 3, 14, 15, 26, 27) }
        // Applying the price range also dismisses the sheet.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun choosingAColourListsItsProducts() = search { activity ->
        activity.choose(R.id.color_button, "Red")
        waitFor("red products") { activity.ids().toSet() == setOf(4, 10, 16, 22, 28, 34) }
    }

    @Test
    fun choosingASizeListsTheProductsOfferedInIt() = search { activity ->
        activity.type("kestrel")
        waitFor("Kestrel products") { activity.ids().toSet() == kestrel }
        activity.choose(R.id.size_button, "38")
        // The size filter narrows the query's results: five of the eight Kestrel ids remain.
        waitFor("Kestrel products in size 38") { activity.ids().toSet() == setOf(4, 13, 14, 23, 34) }
    }

    @Test
    fun theSaleChipListsTheProductsOnSale() = search { activity ->
        activity.type("kestrel")
        waitFor("Kestrel products") { activity.ids().toSet() == kestrel }
        // The sale chip filters at once, without opening a sheet.
        activity.findViewById<View>(R.id.sale_button).performClick()
        waitFor("Kestrel products on sale") { activity.ids().toSet() == setOf(3, 13, 23, 33) }
    }

    @Test
    fun sortingByPriceDownOrdersTheResults() = search { activity ->
        activity.choose(R.id.sort_button, app.getString(R.string.sort_high_low))
        // Only the first ten ids are checked, in order.
        waitFor("dearest first") { activity.ids().take(10) == listOf(11, 23, 35, 10, 22, 34, 9, 21, 33, 8) }
        assertEquals(app.getString(R.string.sort_high_low), activity.findViewById<Button>(R.id.sort_button).text)
    }

    @Test
    fun clearingTheBrandRestoresTheResults() = search { activity ->
        waitFor("first page") { activity.firstPage().size == 10 }
        val firstPage = activity.firstPage()
        activity.choose(R.id.brand_button, "Kestrel")
        waitFor("Kestrel products") { activity.ids().toSet() == kestrel }
        // The brand sheet is still the latest dialog, so its clear_button is reached through it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.clear_button).performClick()
        waitFor("all products again") { activity.ids().take(10) == firstPage }
    }

    @Test
    fun tappingAResultOpensItsPage() = search { activity ->
        val first = activity.ids().first()
        activity.findViewById<RecyclerView>(R.id.results_list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor("product page") {
            activity.findNavController().currentBackStackEntry?.let { it.destination.id == R.id.fragmentProductDetail && it.arguments?.get("productId") == ProductId(first) } == true
        }
    }
}
