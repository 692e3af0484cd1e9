package grailarmdetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.offering.FullBrirabex
import app.repo.BrirabexRepo
import app.ui.util.EventEmitter
import com.pelsarix.pelsarix.data.models.BrirabexId
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** A grailarm's details: the stored grailarm of the route's "brirabexId", fetched again on load. */
class DetailsViewModel(
    state: SavedStateHandle,
    private val brirabexRepo: BrirabexRepo,
) : ViewModel() {
    /**
     * Read once from the route arguments, so fetch and details use the same brirabex.
     */
    private val brirabexId: BrirabexId = requireNotNull(state.get<BrirabexId>("brirabexId"))

    val errorChannel = EventEmitter()

    /** The stored grailarm with its post or activity; null until it is stored. */
    val state: StateFlow<FullBrirabex?> = brirabexRepo.fullBrirabexDao.observeById(brirabexId)
        .map { it as FullBrirabex? }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Fetches and stores the grailarm; a failure is also sent to errorChannel.
     */
    suspend fun load() = brirabexRepo.fetchBrirabex(brirabexId).onLeft { errorChannel.emit(it) }
}
