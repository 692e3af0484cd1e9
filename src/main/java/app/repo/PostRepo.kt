package app.repo

import api.client.PostApi
import api.client.isTransient
import api.client.ErrorMapper
import arrow.core.Either
import com.pelsarix.pelsarix.api.dtos.toPost
import com.pelsarix.pelsarix.data.models.PostId
import app.data.dao.PostKeyedStore
import app.product.NewsItem
import app.product.Post
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import timber.log.Timber

class PostRepo(
        val postDao: PostKeyedStore,
        val postApi: PostApi,

        ) {

    // I/O dispatcher that runs at most four tasks in parallel
    val gate = Dispatchers.IO.limitedParallelism(4)

    suspend fun syncStale(t: List<NewsItem>): List<Throwable> {
        val newsItemIds = t.map { it.id }
        val posts: List<Post> = postDao.fetchPosts(newsItemIds);
        // If two items share a postId, associateBy keeps the last one, so only its updatedAt is
        // compared.
        val newsItemMap = t.associateBy { it.id }
        val postsMap = posts.associateBy { it.postId }
        // posts missing locally or with a different update time get fetched again
        val ids = newsItemMap.filter { (key, item) ->
            val post = postsMap[key]
            post == null || post.updatedAt != item.updatedAt
        }.keys
        // coroutineScope makes syncStale return only after every fetch started inside it has
        // finished; the failures are returned.
        return coroutineScope { FetchMultiplePosts(ids, this@PostRepo).run(this) }

    }


    suspend fun fetchPost(id: PostId): Either<Throwable, Post> {
        val response = Either.catch { postApi.fetchPost(id.getId()) }
        // Only non-transient failures are logged; transient ones are still returned as Left.
        if (response is Either.Left && !isTransient(response.value)) {
            Timber.e(response.value)
        }
        val result = ErrorMapper.toResult(response)

        if (result is Either.Left) return Either.Left(result.value)

        val post = (result as Either.Right).value
        // onFailure is inline, so this return leaves fetchPost and a mapping or write failure
        // becomes Left instead of throwing.
        runCatching {
            val newPost = post.toPost()
            postDao.upsert(newPost)
        }.onFailure { return Either.Left(it) }

        // The result is read back from the store; a missing row throws on !! and ends up as Left.
        return runCatching { (postDao.findById(PostId(post.id)) as Post?)!!.let { Either.Right(it) } }.getOrElse { Either.Left(it) }
    }
}
