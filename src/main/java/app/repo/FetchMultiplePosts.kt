/*
 * Fetches every post id concurrently on the caller's scope under repo.gate, then awaits every job.
 * It splits the outcomes into failures and fetched posts, upserts those posts and returns the
 * failures.
 */
package app.repo

import api.client.ErrorMapper
import app.ui.util.partition
import arrow.core.Either
import logging.ErrorLogger
import com.pelsarix.pelsarix.api.dtos.toPost
import com.pelsarix.pelsarix.data.models.PostId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class FetchMultiplePosts(
    private val postIds: Set<PostId>,
    private val repo: PostRepo,
) {
    suspend fun run(scope: CoroutineScope): List<Throwable> {
        val deferreds = postIds.map { postId ->
            scope.async(repo.gate) {
                Either.catch { repo.postApi.fetchPost(postId.getId()) }
                    .onLeft {
                        // Transient errors are not logged here, but the Left is still passed on to
                        // toResult.
                        if (!ErrorMapper.isTransient(it)) ErrorLogger.log(it)
                    }
            }
        }

        val results = deferreds.map { it.await() }
        val mapped = results.map { ErrorMapper.toResult(it) }
        val (failures, postDtos) = mapped.partition()

        // The upserts run one at a time, only after every fetch has finished.
        postDtos.forEach { repo.postDao.upsert(it.toPost()) }

        return failures
    }
}
