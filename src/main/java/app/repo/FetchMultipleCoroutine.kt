/*
 * Starts one fetch per id on the repo's sharedFlow context and awaits them in the set's iteration
 * order. It then saves the second part of the partitioned results through saveDetails and returns
 * the first part.
 */
package app.repo

import api.client.apiCall
import api.client.toErrorResult
import app.ui.util.partition
import com.pelsarix.pelsarix.api.dtos.BrirabexDto
import com.pelsarix.pelsarix.data.models.BrirabexId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import result.Either
import retrofit2.Response

suspend fun CoroutineScope.fetchMultiple(
    ids: Set<BrirabexId>,
    repo: BrirabexRepo
): Any? {
    // Every fetch starts before any is awaited, so they all run concurrently.
    val deferred = ids.map { id ->
        async(repo.sharedFlow) { repo.fetchOne(id) }
    }

    val results = q6.r_2.y0(
        deferred.map { it.await() }
            .map { it.toErrorResult() }
    ).partition()

    results.second.forEach {
        repo.saveDetails(it)
    }

    return results.first
}

private suspend fun BrirabexRepo.fetchOne(id: BrirabexId): Either<Response<BrirabexDto>> {
    return apiCall { api.fetchBrirabex(id.getId()) }
}
