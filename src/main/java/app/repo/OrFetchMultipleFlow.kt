package app.repo

import domain.GrailarmItem
import app.offering.FullBrirabex
import arrow.core.Either
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/**
 * Fetches the grailarms that changed and emits the errors of failed fetches, merged with the live
 * database updates for the same ids.
 **/
class OrFetchMultipleFlow(val grailarms: List<GrailarmItem>, val repo: BrirabexRepo) {
  /**
   * Left carries the failed fetches' errors and Right each DB snapshot; both sources run
   * concurrently, so their order is not fixed.
   */
  suspend operator fun invoke(collector: FlowCollector<Either<List<Throwable>, List<FullBrirabex>>>) {
    val ids = grailarms.map { it.id }

    /** This flow fetches the grailarms whose updatedAt times do not match the DB */
    val fetchMultipleResults =
        flow {
          val results = repo.fetchChanged(grailarms)
          // When every fetch succeeds (or none is needed) nothing is emitted, so only live updates
          // reach the collector.
          if (results.isNotEmpty()) {
            emit(Either.Left(results))
          }
        }

    /** This is a flow that watches for changes */
    val liveGrailarms =
        repo.fullBrirabexDao
            .observeByIds(ids)
            .debounce(100)
            .distinctUntilChanged()

    /* merged flow with events */
    val mergedFlow = merge(fetchMultipleResults, liveGrailarms.map { Either.Right(it as List<FullBrirabex>) })

    // Rows saved by the fetch land in the DB, so the live stream may also reflect them after the
    // 100 ms debounce.
    collector.emitAll(mergedFlow)
  }
}
