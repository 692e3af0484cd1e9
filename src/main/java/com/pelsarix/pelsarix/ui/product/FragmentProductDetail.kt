/*
 * Shows one product's detail screen: a toolbar with reminder and share actions, and a list rebuilt
 * from the view model's productDetail stream. onViewCreated wires the listeners, starts
 * viewModel.load() and, on each emission, restyles the reminder menu item and submits a fresh item
 * list to ProductAdapter. Rows call back into the fragment: offering rows reach openOffering, the
 * shop link reaches openShop, and the price header's favorite button writes straight to the
 * repository's productExtraDao. Errors from the view model appear as snackbars.
 */
package com.pelsarix.pelsarix.ui.product

import adapters.ProductAdapter
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.util.viewBinding
import app.analytics.Utils
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.databinding.FragmentProductDetailBinding
import com.pelsarix.pelsarix.services.AlarmScheduler
import com.pelsarix.pelsarix.ui.webview.WebViewArgs
import app.ui.util.SnackbarHelper
import events.observe
import navigation.FragmentNavigation
import dagger.hilt.android.AndroidEntryPoint
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.launch
import events.AppEventBus
import app.offering.OfferingPrice
import productdetail.PriceHeaderItem
import productdetail.ProductDetailViewModel
import app.productdetail.ProductInfoItem
import productitems.FormattedTextItem
import productitems.LinkTextItem
import app.di.WebViewNavAction
import productitems.OfferingItem
import app.product.OfferingEntity
import uiutil.collectFlowInUi
import app.ui.util.toggleAlarm

@AndroidEntryPoint
class FragmentProductDetail :
    Hilt_FragmentProductDetail(R.layout.fragment_product_detail) {
    /**
     * Despite its name this is the app event bus; toggleAlarm receives it and openShop emits
     * navigation actions on it.
     */
    @Inject
    lateinit var mainNavGraph: AppEventBus

    @Inject
    lateinit var alarmService: AlarmScheduler

    val viewModel: ProductDetailViewModel by viewModels()
    override val ui by viewBinding(FragmentProductDetailBinding::bind)

    override fun shouldShowBottomNav(): Boolean = false

    @Suppress("LongMethod")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Returning true marks the item as handled; unknown ids return false so other handlers may
        // take them.
        ui.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.toggle_favorite_on_product -> {
                    // Uses the current value without waiting, so a tap before any detail has
                    // loaded does nothing yet still counts as handled.
                    viewModel.productDetail.value?.let { productDetail ->
                        lifecycleScope.launch {
                            toggleAlarm(productDetail.fullProduct, alarmService, mainNavGraph)
                        }
                    }
                    true
                }

                R.id.share_product -> {
                    // Shares the product's name as plain text; without a product nothing happens.
                    viewModel.productDetail.value?.let { productDetail ->
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.product_share_text, productDetail.fullProduct.product.name))
                        intent.type = "text/plain"
                        FragmentNavigation.startActivity(this, intent)
                    }
                    true
                }

                else -> {
                    false
                }
            }
        }

        // Runs in the view's lifecycle scope, so loading is cancelled when the view is destroyed
        // and starts again each time the view is recreated.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.load() }

        ui.actionButton.setOnClickListener { onActionButtonClick() }

        val adapter = ProductAdapter()
        val rv = ui.recyclerView
        rv.adapter = adapter
        // disable animations, so updating a row does not show a flicker
        rv.itemAnimator = null

        // One lambda is shared by every offering row, in both stock groups.
        val callbacks =
            { offering: OfferingEntity -> openOffering(offering) }

        val navActions =
            { openShop() }

        val favAction: () -> Unit = {
            lifecycleScope.launch {
                // Flips the stored favorite flag. The price header's button follows it on
                // the next productDetail emission.
                viewModel.repository.productExtraDao.update(viewModel.productId) { rep ->
                    rep.copy(!rep.isFavorite, rep.notificationActive)
                }
            }
        }

        // Falls back to toString when the error has no message.
        observe(viewLifecycleOwner, viewModel.errors) { error ->
            SnackbarHelper.INSTANCE.showSnackbar(ui.root, error.message ?: error.toString())
        }
        collectFlowInUi(this, viewModel.productDetail) { productDetail ->
            ui.toolbar.menu.findItem(R.id.toggle_favorite_on_product).apply {
                val fullProduct = productDetail.fullProduct
                // The reminder action only shows for a future release; a null releaseAt gives null
                // == true, which is false, so the item is hidden.
                isVisible = fullProduct.product.releaseAt?.isAfter(Instant.now()) == true
                setIcon(
                    if (fullProduct.dbExtra.notificationActive) {
                        R.drawable.fill
                    } else {
                        R.drawable.vector
                    }
                )
                // Disabled items are always grey; enabled ones are accent with a reminder set,
                // otherwise black.
                val tintColor = if (fullProduct.dbExtra.notificationActive) {
                    Utils.createColorStateList(
                        intArrayOf(-android.R.attr.state_enabled) to resources.getColor(R.color.grey_500),
                        intArrayOf(android.R.attr.state_enabled) to resources.getColor(R.color.accent)
                    )
                } else {
                    Utils.createColorStateList(
                        intArrayOf(-android.R.attr.state_enabled) to resources.getColor(R.color.grey_500),
                        intArrayOf(android.R.attr.state_enabled) to Color.BLACK
                    )
                }
                iconTintList = tintColor
            }

            // Rows are held as Any because the adapter mixes row types; the order is price header,
            // then the offering section, then product info.
            val itemList = mutableListOf<Any>()

            val offerings = productDetail.offerings
            // without any offering price, fall back to the product's own price
            val lowestPrice = offerings.mapNotNull { it.offering.price }
                .firstOrNull() ?: productDetail.fullProduct.product.priceInEur?.let {
                val price = it.toFloat()
                OfferingPrice(
                    price, price
                )
            }
            itemList.add(
                PriceHeaderItem(
                    productDetail.fullProduct,
                    favAction,
                    lowestPrice?.currentPrice
                )
            )

            val offeringsList = mutableListOf<Any>()
            // partition keeps each offering's original order within its group.
            val (inStock, outOfStock) = offerings.partition {
                it.offering.isInStock
            }
            // The shop link appears only when there is at least one offering.
            if (offerings.isNotEmpty()) {
                offeringsList.add(
                    LinkTextItem(navActions)
                )
            }
            // Out-of-stock offerings are listed before in-stock ones, and their heading has no top
            // padding since it comes first.
            if (outOfStock.isNotEmpty()) {
                offeringsList.add(FormattedTextItem(R.string.out_of_stock_sites, addTopPadding = false))
                outOfStock.forEach {
                    offeringsList.add(
                        OfferingItem(
                            it,
                            productDetail.fullProduct.product,
                            callbacks
                        )
                    )
                }
            }
            // The in-stock heading gets top padding only when an out-of-stock section sits above
            // it; with 2 out-of-stock and 3 in-stock offerings the rows are link, heading, 2
            // offerings, padded heading, 3 offerings.
            if (inStock.isNotEmpty())
                offeringsList.add(
                    FormattedTextItem(
                        R.string.in_stock_sites,
                        addTopPadding = outOfStock.isNotEmpty()
                    )
                )

            inStock.forEach {
                offeringsList.add(OfferingItem(it, productDetail.fullProduct.product, callbacks))
            }

            itemList.addAll(offeringsList)
            itemList.add(
                ProductInfoItem(productDetail.fullProduct.product)
            )
            // toList passes the adapter a read-only copy rather than the mutable builder.
            adapter.submitList(itemList.toList())
        }
    }

    /** The action button goes back, as the system back does. */
    fun onActionButtonClick() {
        // Going through the dispatcher lets any registered back callbacks run first.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /** Opens the offering's page outside the app; a snackbar tells when no app can open it. */
    fun openOffering(offering: OfferingEntity) {
        // A Left result is treated as failure to open the URL.
        if (FragmentNavigation.tryOpenUrl(this, offering.url).isLeft()) {
            SnackbarHelper.INSTANCE.showSnackbarRes(ui.root, R.string.product_details_offering_no_valid_browser)
        }
    }

    /** The shop link opens the shop's home page in the web view. */
    fun openShop() {
        // Navigation goes through the event bus rather than the NavController, with EmptyArgs
        // selecting the shop's home page.
        mainNavGraph.emit(WebViewNavAction(WebViewArgs.EmptyArgs))
    }
}
