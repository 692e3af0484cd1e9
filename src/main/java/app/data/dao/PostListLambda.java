/*
 * Packs a post DAO and a list into a one-argument function. A caller can later supply the
 * coroutine Continuation and run the base class's list upsert for those posts.
 */
package app.data.dao;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class PostListLambda implements Function1 {
    public final PostDao dao;
    public final List items;

    public PostListLambda(PostDao postDao, List list) {
        this.dao = postDao;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        PostDao postDao = this.dao;
        postDao.getClass();
        return BaseDao.upsertItems(postDao, items, continuation);
    }
}
