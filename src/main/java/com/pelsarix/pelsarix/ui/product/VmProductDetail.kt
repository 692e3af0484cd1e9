/*
 * Shows one product whose id comes from navigation arguments restored from SavedStateHandle. The
 * product flow drops nulls and feeds both productState and a one-time analytics report sent when
 * the first product arrives. fetchUpdate passes the repository result back to the caller and also
 * records any failure in errors.
 */
package com.pelsarix.pelsarix.ui.product

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import brimeza.analytics.BaseAnalyticsService
import brimeza.repository.ProductRepo
import brimeza.state.RequestState

@HiltViewModel
class VmProductDetail @Inject constructor(
    state: SavedStateHandle,
    private val productRepo: ProductRepo,
    private val analyticsService: BaseAnalyticsService
) : ViewModel() {

    private val initial = ProductDetailArgs.fromSavedStateHandle(state)
    private val productId = initial.product
    val shouldFetchUpdates = initial.available

    val errors = RequestState()

    val productFlow = productRepo.fetch(productId).filterNotNull()

    init {
        viewModelScope.launch {
            // send analytics
            val product = productFlow.filterNotNull().first().info.product
            analyticsService.apply {
                impressionOf(product)
                reportScreenNavigation(FragmentProductDetail::class, product)
            }
        }
    }

    /**
     * Eagerly starts collecting when the ViewModel is created, so productState holds null until
     * the first product arrives, then the latest one.
     */
    val productState = productFlow.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    suspend fun fetchUpdate() =
        productRepo.fetchData(productId).also {
            // Only a Left result is recorded; the Either is returned unchanged in both cases.
            if (it is Either.Left) errors.setError(it.value)
        }

    suspend fun refresh() {
        productRepo.refresh(productId)
    }
}
