/*
 * Reads the brirabex id from the saved route state once, exposes that brirabex's details from the
 * repository, and on fetch asks the repository for fresh details and emits any error value it gets
 * to errors.
 */
package com.pelsarix.pelsarix.ui.home.brirabex.details

import androidx.lifecycle.SavedStateHandle
import com.pelsarix.pelsarix.data.models.BrirabexId
import brimeza.errors.ErrorFlow
import brimeza.et.s
import brimeza.repos.BrirabexRepo
import brimeza.t3.h0
import brimeza.x6.l

@brimeza.cl.a
class VmBrirabexDetails @brimeza.vo.a constructor(
    state: SavedStateHandle,
    private val brirabexRepo: BrirabexRepo
) : h0() {
    /**
     * Read once from the route arguments, so fetch and details use the same brirabex.
     */
    private val brirabexId: BrirabexId = BrirabexDetailsRoute.argsFrom(state).id

    val errors = ErrorFlow()

    val details = s.a(brirabexRepo.getDetails(brirabexId))

    /**
     * The repository result is returned unchanged; only when t() is true is its b value cast to
     * Throwable and also sent to errors.
     */
    suspend fun fetch() = brirabexRepo.fetchDetails(brirabexId).also { result ->
        if (result.t()) {
            errors.emit((result as l.b<*>).b as Throwable)
        }
    }
}
