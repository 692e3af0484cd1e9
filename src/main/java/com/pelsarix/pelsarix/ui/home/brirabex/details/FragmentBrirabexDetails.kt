/*
 * Shows the details of one item. It starts loading through the view model when the view is
 * created. On each state emission it rebuilds the whole row list: a header, then a link row, a
 * price line and one row per offering, the last three only when offerings exist. Tapping an
 * offering opens its URL in a browser, and a snackbar appears if no browser can open it.
 */
package com.pelsarix.pelsarix.ui.home.brirabex.details

import adapters.GrailarmDetailsAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.offering.OfferingOrderComparator
import app.offering.OfferingPrice
import app.ui.util.SnackbarHelper
import app.ui.util.collectFlowInUi
import browser.openWebPage
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.data.models.Offering
import com.pelsarix.pelsarix.databinding.FragmentBrirabexDetailBinding
import com.pelsarix.pelsarix.ui.FragmentBase
import dagger.hilt.android.AndroidEntryPoint
import events.AppEventBus
import grailarmdetails.DetailsViewModel
import grailarmdetails.BrirabexHeader
import grailarmdetails.LinkClickHandler
import javax.inject.Inject
import kotlin.math.roundToInt
import productitems.FormattedTextItem
import productitems.LinkTextItem
import productitems.OfferingItem
import viewbinding.viewBinding
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FragmentBrirabexDetails : Hilt_FragmentBrirabexDetails(R.layout.fragment_brirabex_detail) {

    override val ui: FragmentBrirabexDetailBinding by viewBinding(
        FragmentBrirabexDetailBinding::bind,
    )

    private val viewModel: DetailsViewModel by viewModels()

    @Inject
    lateinit var bindingHolder: AppEventBus

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load runs in the view lifecycle's scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.load()
        }

        // Going through the dispatcher lets any registered back callbacks run, the same as a
        // system back press.
        ui.actionText.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        val adapter = GrailarmDetailsAdapter()
        ui.recyclerViewDetails.also {
            // With no item animator, resubmitting the full list on every emission does not animate
            // rows.
            it.itemAnimator = null
            it.adapter = adapter
        }

        // A null state is skipped, so the adapter keeps the rows it already shows.
        collectFlowInUi(viewModel.state) { brirabex ->
            if (brirabex == null) return@collectFlowInUi
            val items = buildList {
                add(BrirabexHeader(brirabex))

                val offerings = brirabex.activity?.offerings
                // Null or empty offerings show only the header. The direct activity check lets
                // brirabex.activity be read below without a null check.
                if (brirabex.activity != null && offerings?.any() == true) {
                    val product = brirabex.activity.product
                    // The price comes from the first offering whose getDbExtra is non-null. If
                    // none has one, priceInEur is used as both values of OfferingPrice. If that is
                    // null too, currentPrice is null. For example, with extras [null, X] the price
                    // is X.
                    val currentPrice = offerings.mapNotNull { it.offering.getDbExtra() }
                        .firstOrNull()
                        ?: product.product.priceInEur?.let { OfferingPrice(it, it) }

                    val productPrice = currentPrice?.currentPrice

                    add(LinkTextItem(LinkClickHandler(this@FragmentBrirabexDetails)))
                    // A price of 12.6 rounds to 13 and fills the price format string. With no
                    // price, the placeholder string is used with no format arguments.
                    add(
                        FormattedTextItem(
                            textResId = productPrice
                                ?.let { R.string.product_details_price_format }
                                ?: R.string.product_details_price_format_place_holder,
                            formatArgs = *(productPrice
                                ?.let { arrayOf(productPrice.roundToInt()) } ?: arrayOf()),
                        ),
                    )

                    // Offerings are ordered by a comparator built from the activity, and each row
                    // gets openOffering as its click handler.
                    offerings.sortedWith(OfferingOrderComparator(brirabex.activity))
                        .forEach { offering ->
                            add(
                                OfferingItem(
                                    offering = offering,
                                    product = product.product,
                                    onOfferingLinkClicked = ::openOffering,
                                ),
                            )
                        }
                }
            }
            adapter.submit(items)
        }

        observeFlow(viewModel.errorChannel)
    }

    private fun openOffering(offering: Offering) {
        // The failure branch of openWebPage's result shows a snackbar on the fragment's root view.
        openWebPage(offering.url).onLeft { error ->
            SnackbarHelper.showSnackbarRes(ui.root, R.string.product_details_offering_no_valid_browser)
        }
    }
}
