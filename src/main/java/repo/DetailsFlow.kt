package repo

import app.brirabex.BrirabexActions
import app.brirabex.BrirabexDetails
import app.brirabex.BrirabexItem
import app.offering.FullBrirabex
import app.repo.BrirabexRepo
import app.repo.OrFetchMultipleFlow
import arrow.core.Either
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import model.GrailarmPlaceholder
import pagination.ChunkItem

/**
 * The rows of one chunk of the grailarm feed: placeholders first, then on every change of the
 * stored grailarms the stored ones as grailarms and the rest as placeholders, while the missing or
 * changed ones are fetched (OrFetchMultipleFlow). Failed fetches come as Left with their errors.
 */
fun BrirabexRepo.detailsFlow(
    chunk: ChunkItem<GrailarmPlaceholder>,
    onPlaceholderClicked: (GrailarmPlaceholder) -> Unit,
    onBrirabexClicked: (FullBrirabex) -> Unit,
): Flow<Either<List<Throwable>, List<BrirabexDetails>>> = flow {
    val rows = { stored: List<FullBrirabex> ->
        val byId = stored.associateBy { it.brirabex.id }
        chunk.items.map { placeholder ->
            byId[placeholder.id]?.let { BrirabexItem.Clickable(it, BrirabexActions.BrirabexClickRef(onBrirabexClicked)) }
                ?: BrirabexItem.Placeholder(placeholder, onPlaceholderClicked)
        }
    }
    emit(Either.Right(rows(emptyList())))
    OrFetchMultipleFlow(chunk.items, this@detailsFlow).invoke(FlowCollector { result ->
        emit(result.map(rows))
    })
}
