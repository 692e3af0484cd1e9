/*
 * Reconciles the running per-chunk transform jobs with each incoming chunk list. Chunk ids missing
 * from the new list have their job cancelled and their result dropped from the shared result
 * state. Ids not yet running get a new job, launched in the producer scope, and each of its
 * emissions replaces that chunk's entry in the result state. Ids found in both lists keep their
 * existing job untouched.
 */
package pagination

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal fun <T, R> ProducerScope<Map<Int, ChunkItem<R>>>.getChunkListCollector(
    chunkFlows: MutableMap<Int, Job>,
    resultFlow: MutableStateFlow<Map<Int, ChunkItem<R>>>,
    transform: suspend ProducerScope<List<R>>.(ChunkItem<T>) -> Unit
): FlowCollector<List<ChunkItem<T>>> = FlowCollector { chunkList ->
    // cancel current chunk jobs which are not part of incoming change
    val (jobsToCancel, jobsToStart) = with(chunkFlows) {
        // keys is a live view of chunkFlows, but both derived collections are built here, before
        // the map is changed below.
        val idsCurrentChunks = keys
        val idsNewChunks = chunkList.map { it.id }.toSet()
        // Example: with jobs running for ids {1,2,3} and an incoming list of {2,3,4}, id 1 is
        // cancelled and only 4 is started.
        val jobsToCancel = idsCurrentChunks - idsNewChunks
        val jobsToStart = chunkList.filter { it.id !in idsCurrentChunks }

        jobsToCancel to jobsToStart
    }

    val ids = chunkList.map { it.index }
    val jobsToStartCount = jobsToStart.size
    val jobsToCancelCount = jobsToCancel.size
    Timber.d("New chunk list: $ids. Starting $jobsToStartCount jobs and cancelling $jobsToCancelCount")

    // cancel jobs and remove their results as well
    jobsToCancel.forEach { id ->
        chunkFlows.remove(id)?.cancel()
        resultFlow.update { map -> map - id }
    }

    // start new jobs
    jobsToStart.forEach { chunk ->
        chunkFlows[chunk.id] = chunk
            .launchChunkJob(transform = transform)
            // update the most recent entry for this chunk id
            .onEach { items ->
                resultFlow.update { map -> map + (chunk.id to ChunkItem(items, chunk.index, chunk.id)) }
            }
            .onStart { Timber.d("Starting transform ${chunk.id}") }
            .onCompletion { Timber.d("Finished transform ${chunk.id}") }
            .launchIn(this@getChunkListCollector)
    }
}
