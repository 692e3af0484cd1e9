package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;
import com.pelsarix.pelsarix.data.models.PostId;
import converter.Converters;
import app.product.Post;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the Post table. Each write either runs its callable on the calling thread or passes it
 * to C5.L_2.C with the caller's continuation, depending on two checks on the database.
 */
public final class PostDao extends PostKeyedStore {
    public final AppDatabase_Impl __db;
    public final ProductMutationAdapter __deleteAdapterOfPost;
    public final PostInsertStatement __insertAdapterOfPost;
    public final PostUpdateAdapter __updateAdapterOfPost;
    public final Converters converters = new Converters(11);

    /**
     * The same database instance goes to the superclass and to the insert, delete and update
     * adapters, and is kept for the queries below.
     */
    public PostDao(AppDatabase_Impl appDatabase_Impl) {
        super("Post", appDatabase_Impl);
        this.__db = appDatabase_Impl;
        this.__insertAdapterOfPost = new PostInsertStatement(this, appDatabase_Impl);
        this.__deleteAdapterOfPost = new ProductMutationAdapter(this, appDatabase_Impl, 0);
        this.__updateAdapterOfPost = new PostUpdateAdapter(this, appDatabase_Impl);
    }

    @Override
    public final Object insertItem(Object obj, BaseDao.ListContinuation continuation) {
        Post post = (Post) obj;
        FineListCallable callable = new FineListCallable(2, this, post);
        F0.o_2 db = this.__db;
        Object result;
        if (db.n() && db.k()) {
            result = callable.call();
        } else {
            u6.i_2 context = continuation.r;
            E6.n_2.c(context);
            // If the context holds no F0.v_2 element, the first argument comes from B6.a_2.o(db)
            // instead.
            F0.v_2 element = context.I(F0.v_2.s);
            result = C5.L_2.C(element != null ? element.q : B6.a_2.o(db), new F0.c_2(callable, null), continuation);
        }
        return result;
    }

    @Override
    public final Object upsertItem(Object obj, BaseDao.EntityContinuation continuation) {
        Post post = (Post) obj;
        DaoQueryCallable callable = new DaoQueryCallable(2, this, post);
        F0.o_2 db = this.__db;
        Object result;
        if (db.n() && db.k()) {
            result = callable.call();
        } else {
            u6.i_2 context = continuation.r;
            E6.n_2.c(context);
            F0.v_2 element = context.I(F0.v_2.s);
            result = C5.L_2.C(element != null ? element.q : B6.a_2.o(db), new F0.c_2(callable, null), continuation);
        }
        return result;
    }

    @Override
    public final Object writeItem(Object obj, BaseDao.EntityContinuation continuation) {
        Post post = (Post) obj;
        ItemStatementCallable callable = new ItemStatementCallable(5, this, post);
        F0.o_2 db = this.__db;
        Object result;
        if (db.n() && db.k()) {
            result = callable.call();
        } else {
            u6.i_2 context = continuation.r;
            E6.n_2.c(context);
            F0.v_2 element = context.I(F0.v_2.s);
            result = C5.L_2.C(element != null ? element.q : B6.a_2.o(db), new F0.c_2(callable, null), continuation);
        }
        return result;
    }

    @Override
    public final Object writeAll(List list, BaseDao.BulkContinuation continuation) {
        PostListLambda callable = new PostListLambda(4, this, list);
        F0.o_2 db = this.__db;
        Object result;
        if (db.n() && db.k()) {
            result = callable.call();
        } else {
            u6.i_2 context = continuation.r;
            E6.n_2.c(context);
            F0.v_2 element = context.I(F0.v_2.s);
            result = C5.L_2.C(element != null ? element.q : B6.a_2.o(db), new F0.c_2(callable, null), continuation);
        }
        return result;
    }

    @Override
    public final Object updateItem(Object obj, u6.f_2 continuation) {
        Post post = (Post) obj;
        StoreLambda block = new StoreLambda(this, post, 0);
        return F0.q_2.a(this.__db, block, continuation);
    }

    @Override
    public final Object queryAll(J0.a_2 query, BaseDao.ListContinuation continuation) {
        // Each call gets its own CancellationSignal, so cancelling one query cannot cancel
        // another.
        CancellationSignal signal = new CancellationSignal();
        RawQueryCallable callable = new RawQueryCallable(this, query, 1);
        return E6.k.j(this.__db, false, signal, callable, continuation);
    }

    @Override
    public final Object querySingle(J0.a_2 query, w6.c_2 continuation) {
        CancellationSignal signal = new CancellationSignal();
        RawQueryTask task = new RawQueryTask(3, this, query);
        return E6.k.j(this.__db, false, signal, task, continuation);
    }

    /**
     * Builds a Post from the current cursor row. For id, publishedAt, createdAt and updatedAt, a
     * missing column gives null, but a present column whose value converts to null throws
     * IllegalStateException. Only contentHtml, permalink and rank are checked with isNull; title,
     * imageUrl, applink and gid go straight to getString.
     */
    public static Post readPost(PostDao postDao, Cursor cursor) {
        postDao.getClass();
        int columnIndex = H0.a_2.a(cursor, "id");
        int columnIndex2 = H0.a_2.a(cursor, "title");
        int columnIndex3 = H0.a_2.a(cursor, "publishedAt");
        int columnIndex4 = H0.a_2.a(cursor, "contentHtml");
        int columnIndex5 = H0.a_2.a(cursor, "permalink");
        int columnIndex6 = H0.a_2.a(cursor, "createdAt");
        int columnIndex7 = H0.a_2.a(cursor, "updatedAt");
        int columnIndex8 = H0.a_2.a(cursor, "rank");
        int columnIndex9 = H0.a_2.a(cursor, "imageUrl");
        int columnIndex10 = H0.a_2.a(cursor, "applink");
        int columnIndex11 = H0.a_2.a(cursor, "gid");
        Converters converters = postDao.converters;
        // A column missing from the cursor (index -1) reads as null
        PostId intToPostId;
        if (columnIndex == -1) {
            intToPostId = null;
        } else {
            Integer idValue = cursor.isNull(columnIndex) ? null : Integer.valueOf(cursor.getInt(columnIndex));
            converters.getClass();
            intToPostId = Converters.intToPostId(idValue);
            if (intToPostId == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.PostId', but it was NULL.");
            }
        }
        String string = columnIndex2 == -1 ? null : cursor.getString(columnIndex2);
        Instant longToInstant;
        if (columnIndex3 == -1) {
            longToInstant = null;
        } else {
            Long publishedValue = cursor.isNull(columnIndex3) ? null : Long.valueOf(cursor.getLong(columnIndex3));
            converters.getClass();
            longToInstant = Converters.longToInstant(publishedValue);
            if (longToInstant == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
            }
        }
        String string2 = (columnIndex4 == -1 || cursor.isNull(columnIndex4)) ? null : cursor.getString(columnIndex4);
        String string3 = (columnIndex5 == -1 || cursor.isNull(columnIndex5)) ? null : cursor.getString(columnIndex5);
        Instant longToInstant2;
        if (columnIndex6 == -1) {
            longToInstant2 = null;
        } else {
            Long createdValue = cursor.isNull(columnIndex6) ? null : Long.valueOf(cursor.getLong(columnIndex6));
            converters.getClass();
            longToInstant2 = Converters.longToInstant(createdValue);
            if (longToInstant2 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
            }
        }
        Instant longToInstant3;
        if (columnIndex7 == -1) {
            longToInstant3 = null;
        } else {
            Long updatedValue = cursor.isNull(columnIndex7) ? null : Long.valueOf(cursor.getLong(columnIndex7));
            converters.getClass();
            longToInstant3 = Converters.longToInstant(updatedValue);
            if (longToInstant3 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
            }
        }
        // The arguments follow Post's constructor order: id, title, publishedAt, contentHtml,
        // permalink, createdAt, updatedAt, rank, imageUrl, applink, gid.
        return new Post(intToPostId, string, longToInstant, string2, string3, longToInstant2, longToInstant3, (columnIndex8 == -1 || cursor.isNull(columnIndex8)) ? null : Integer.valueOf(cursor.getInt(columnIndex8)), columnIndex9 == -1 ? null : cursor.getString(columnIndex9), columnIndex10 == -1 ? null : cursor.getString(columnIndex10), columnIndex11 == -1 ? null : cursor.getString(columnIndex11));
    }

    @Override
    public final Object insertAll(final List<? extends Post> list, u6.f_2<? super long[]> continuation) {
        // Held in a var so that call() is used without a checked exception
        var callable = new Callable<long[]>() {
            @Override
            public final long[] call() {
                F0.o_2 database = PostDao.this.__db;
                // database.p() runs only if g() returns without throwing, while database.l() in
                // the finally block always runs. So ids is returned only when g() completes.
                database.c();
                long[] ids;
                try {
                    ids = PostDao.this.__insertAdapterOfPost.g(list);
                    database.p();
                } finally {
                    database.l();
                }
                return ids;
            }
        };
        F0.o_2 db = this.__db;
        Object result;
        if (db.n() && db.k()) {
            result = callable.call();
        } else {
            u6.i_2 context = ((w6.c_2) continuation).r;
            E6.n_2.c(context);
            F0.v_2 element = context.I(F0.v_2.s);
            result = C5.L_2.C(element != null ? element.q : B6.a_2.o(db), new F0.c_2(callable, null), continuation);
        }
        return result;
    }

    @Override
    public final Object upsertAll(final List<? extends Post> list, u6.f_2<? super p6.r_2> continuation) {
        PostListTransaction block = new PostListTransaction(this, list);
        return F0.q_2.a(this.__db, block, continuation);
    }

    @Override
    public final Object fetchPosts(ArrayList arrayList, u6.f_2 continuation) {
        StringBuilder newBuilder = O1.n_2.h("SELECT * FROM Post WHERE id IN (");
        int size = arrayList.size();
        Z3.b_2.i(size, newBuilder);
        newBuilder.append(")");
        F0.s_2 query = F0.s_2.f(size, newBuilder.toString());
        int i = 1;
        for (PostId postId : (ArrayList<PostId>) arrayList) {
            this.converters.getClass();
            Integer idToInt = Converters.idToInt(postId);
            // An id that converts to null still uses up its position, so later ids keep their
            // places. For example, ids [5, null, 9] use positions 1, 2 and 3.
            if (idToInt == null) {
                query.z(i);
            } else {
                query.X(i, idToInt.intValue());
            }
            i++;
        }
        return E6.k.j(this.__db, false, new CancellationSignal(), new QueryResultCallable(3, this, query), continuation);
    }

    @Override
    public final b8.Q_2 observePosts(ArrayList arrayList) {
        StringBuilder newBuilder = O1.n_2.h("SELECT * FROM Post WHERE id IN (");
        int size = arrayList.size();
        Z3.b_2.i(size, newBuilder);
        newBuilder.append(")");
        F0.s_2 query = F0.s_2.f(size, newBuilder.toString());
        int i = 1;
        for (PostId postId : (ArrayList<PostId>) arrayList) {
            this.converters.getClass();
            Integer idToInt = Converters.idToInt(postId);
            if (idToInt == null) {
                query.z(i);
            } else {
                query.X(i, idToInt.intValue());
            }
            i++;
        }
        return E6.k.g(this.__db, true, new String[]{"Post"}, new QueryFlowCallable(4, this, query));
    }
}
