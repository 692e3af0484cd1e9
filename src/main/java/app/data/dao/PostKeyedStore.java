package app.data.dao;

import kotlinx.coroutines.flow.Flow;

import androidx.room.RoomDatabase;

import app.product.Post;

import com.pelsarix.pelsarix.data.models.PostId;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public abstract class PostKeyedStore extends BaseDao<Post, PostId> {
    public abstract Object fetchPosts(ArrayList arrayList, Continuation continuation);

    public abstract Flow observeByIds(ArrayList arrayList);

    @Override // app.data.dao.BaseDao
    public final Object keyOf(PostId entityIdentifier) {
        PostId id = (PostId) entityIdentifier;
        Intrinsics.checkNotNullParameter(id, "id");
        return String.valueOf(id.getId());
    }

    public PostKeyedStore(String name, RoomDatabase database) {
        super(name, database);
    }
}
