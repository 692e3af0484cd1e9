/*
 * Wraps a DAO and one argument as a one-argument function that runs a base-class upsert once it is
 * called with a coroutine Continuation. Kind 0 upserts a single Post through a PostDao. Any other
 * kind upserts a list through ProductDaoImpl2, and the DAO and argument must match that kind or
 * the casts throw.
 */
package app.data.dao;

import app.product.Post;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class StoreLambda implements Function1 {
    public final int kind;
    public final BaseDao dao;
    public final Object argument;

    public StoreLambda(BaseDao dao, Object argument, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Continuation continuation = (Continuation) obj;
        switch (kind) {
            case 0:
                PostDao postDao = (PostDao) this.dao;
                postDao.getClass();
                return BaseDao.upsertItem(postDao, (Post) argument, continuation);
            default:
                ProductDaoImpl2 productDao = (ProductDaoImpl2) this.dao;
                productDao.getClass();
                return BaseDao.upsertItems(productDao, (List) argument, continuation);
        }
    }
}
