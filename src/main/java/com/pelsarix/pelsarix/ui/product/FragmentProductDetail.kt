package com.pelsarix.pelsarix.ui.product

import adapters.ProductAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import bindingdelegate.viewBinding
import app.analytics.Utils
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.databinding.FragmentProductDetailBinding
import com.pelsarix.pelsarix.services.AlarmScheduler
import dagger.hilt.android.AndroidEntryPoint
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.AppEventBus
import app.offering.OfferingPrice
import productdetail.PriceHeaderItem
import productdetail.ProductDetailViewModel
import app.productdetail.ProductInfoItem
import productitems.FormattedTextItem
import productitems.LinkTextItem
import app.productdetail.NavActions
import productitems.OfferingItem
import app.productdetail.UiCallbacks
import uiutil.collectFlowInUi
import uiutil.toggleAlarm

@AndroidEntryPoint
class FragmentProductDetail :
    Hilt_FragmentProductDetail(R.layout.fragment_product_detail) {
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
        ui.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.toggle_favorite_on_product -> {
                    // If productDetail has not emitted yet, the click does nothing but still
                    // returns true, so the menu event counts as handled.
                    viewModel.productDetail.value?.let { productDetail ->
                        lifecycleScope.launch {
                            toggleAlarm(productDetail.fullProduct, alarmService, mainNavGraph)
                        }
                    }
                    true
                }

                else -> {
                    false
                }
            }
        }

        // Tied to the view lifecycle, so loading stops with the view and runs again when the view
        // is recreated.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.load() }

        ui.actionButton.setOnClickListener { onActionButtonClick() }

        val adapter = ProductAdapter()
        val rv = ui.recyclerView
        rv.adapter = adapter
        // disable animations, so updating a row does not show a flicker
        rv.itemAnimator = null

        val callbacks =
            object : UiCallbacks {
                override fun fetchSize(productId: String) = viewModel.fetchSize(productId)

                override fun setAlertFilterForProduct(
                    productID: String,
                    filteredSiteIDs: List<String>
                ) = viewModel.setAlertFilterForProduct(productID, filteredSiteIDs)
            }

        val navActions =
            object : NavActions {
                override fun focusOffering() {
                    findNavController().navigate(R.id.focusOfferingDestination)
                }

                override fun showPriceGraph() {
                    findNavController().navigate(R.id.priceGraphDestination)
                }
            }

        val favAction: () -> Unit = {
            lifecycleScope.launch {
                // Flips the stored favorite flag. The icon and tint follow dbExtra.isFavorite on
                // the next productDetail emission.
                viewModel.repository.productDao.update(viewModel.productId) { rep ->
                    rep.dbExtra.isFavorite = !rep.dbExtra.isFavorite
                    rep
                }
            }
        }

        showProduct(viewModel.product)
        collectFlowInUi(this, viewModel.productDetail) { productDetail ->
            ui.toolbar.menu.findItem(R.id.toggle_favorite_on_product).apply {
                val fullProduct = productDetail.fullProduct
                // The favorite toggle only shows for a release time still in the future; a null
                // releaseAt hides it.
                isVisible = fullProduct.product.releaseAt?.isAfter(Instant.now()) == true
                setIcon(
                    if (fullProduct.dbExtra.isFavorite) {
                        R.drawable.fill
                    } else {
                        R.drawable.vector
                    }
                )
                // Disabled items are always grey; enabled ones are accent when favorited,
                // otherwise black.
                val tintColor = if (fullProduct.dbExtra.isFavorite) {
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

            val itemList = mutableListOf<Any>()

            val offerings = productDetail.offerings
            // without any offering price, fall back to the product's own price
            val lowestPrice = offerings.mapNotNull { it.offering.price }
                .firstOrNull() ?: productDetail.fullProduct.product.priceInEur?.let {
                // The fallback sets highest and current to the same value, e.g. priceInEur 180
                // gives OfferingPrice(180f, 180f). With neither price, the header gets null.
                val price = it.toFloat()
                OfferingPrice(
                    higestPrice = price, currentPrice = price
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
            val (inStock, outOfStock) = offerings.partition {
                it.retailer.inStock
            }
            // The link row appears once there is at least one offering, whatever its stock state.
            if (offerings.isNotEmpty()) {
                offeringsList.add(
                    LinkTextItem(navActions)
                )
            }
            // Out-of-stock offerings come before in-stock ones. partition keeps the original order
            // inside each group.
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
            // The in-stock header gets top padding only when an out-of-stock section sits above
            // it.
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
            // A fresh copy is submitted on every emission.
            adapter.submitList(itemList.toList())
        }
    }
}
