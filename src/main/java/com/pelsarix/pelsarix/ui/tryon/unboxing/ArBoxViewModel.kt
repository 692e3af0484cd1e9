/*
 * Reads the box payload from saved state and exposes the repository's product observation for its
 * id.
 */
package com.pelsarix.pelsarix.ui.tryon.unboxing

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.pelsarix.pelsarix.data.models.ProductId

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import brimeza.repository.ProductRepo

@HiltViewModel
class ArBoxViewModel @Inject constructor(
    productRepo: ProductRepo,
    state: SavedStateHandle,
) : ViewModel() {
    val payload: ArBoxFrag.BoxPayload? = state["PAYLOAD"]
    /**
     * Construction fails with IllegalArgumentException when the PAYLOAD entry or its id is null.
     */
    val productId: ProductId = requireNotNull(payload?.id)
    val productFlow = productRepo.observeProduct(productId)
}
