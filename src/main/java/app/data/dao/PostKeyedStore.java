/*
 * Declares the post store's read operations and keys each post by the decimal string of its id, as
 * the banner store does. fetchPosts follows the Kotlin suspend shape: it takes a Continuation and
 * returns an Object.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import app.data.keys.EntityIdentifier;
import app.product.Post;

import com.pelsarix.pelsarix.data.models.PostId;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public abstract class PostKeyedStore extends BaseDao<Post, PostId> {
    public abstract Object fetchPosts(ArrayList arrayList, Continuation continuation);

    public abstract b8.Q_2 observePosts(ArrayList arrayList);

    @Override // app.data.dao.BaseDao
    public final Object keyOf(EntityIdentifier entityIdentifier) {
        PostId id = (PostId) entityIdentifier;
        Intrinsics.checkNotNullParameter(id, "id");
        return String.valueOf(id.getId());
    }

    public PostKeyedStore(String name, RoomDatabase database) {
        super(name, database);
    }
}
