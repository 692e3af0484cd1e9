/*
 * Abstract DAO base for posts. Subclasses supply a one-shot load and an observed flow for a list
 * of post ids.
 */
package app.data.dao

import androidx.room.RoomDatabase
import app.product.Post
import com.pelsarix.pelsarix.data.models.PostId
import kotlinx.coroutines.flow.Flow

abstract class PostKeyedStore(name: String, database: RoomDatabase) : BaseDao<Post, PostId>(name, database) {
    abstract suspend fun fetchPosts(ids: List<PostId>): List<Post>

    abstract fun observeByIds(ids: List<PostId>): Flow<List<Post>>

    /**
     * Final, so the key is always the id's decimal text: PostId 7 gives "7".
     */
    final override fun keyOf(id: PostId): Any = id.getId().toString()
}
