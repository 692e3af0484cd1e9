/*
 * Reads and writes Post rows through Room's coroutine helpers. Single writes and updateAll wrap
 * their argument, together with this DAO, in a callable and pass it to CoroutinesRoom.execute with
 * inTransaction set; upsert and upsertAll instead run a block under RoomDatabase.withTransaction.
 * Reads run outside a transaction with a fresh CancellationSignal, and observeByIds returns a Flow
 * that queries again when the Post table changes. readPost turns one cursor row into a Post, using
 * the shared converters for the id and the timestamps.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;
import com.pelsarix.pelsarix.data.models.PostId;
import app.converters.Converters;
import app.product.Post;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the Post table. Each write either runs its callable on the calling thread or passes it
 * to Room's transaction dispatcher with the caller's continuation, depending on two checks on the database.
 */
public final class PostDao extends PostKeyedStore {
    /**
     * The database that every adapter, callable and transaction in this DAO runs against.
     */
    public final AppDatabase_Impl __db;
    public final ProductMutationAdapter deleteAdapter;
    public final PostInsertStatement insertAdapter;
    public final PostUpdateAdapter updateAdapter;
    /**
     * One Converters instance serves readPost, fetchPosts and observeByIds. The methods called on
     * it are static, so it is only reached through getClass() null checks.
     */
    public final Converters converters = new Converters(11);

    public PostDao(AppDatabase_Impl appDatabase_Impl) {
        // "Post" is passed to the base class along with the database. The three adapters are built
        // after __db is set, and all of them share that database.
        super("Post", appDatabase_Impl);
        this.__db = appDatabase_Impl;
        this.insertAdapter = new PostInsertStatement(this, appDatabase_Impl);
        this.deleteAdapter = new ProductMutationAdapter(this, appDatabase_Impl, 0);
        this.updateAdapter = new PostUpdateAdapter(this, appDatabase_Impl);
    }

    @Override
    public final Object insertItem(Post obj, Continuation continuation) {
        Post post = (Post) obj;
        RoomQueryCallable callable = new RoomQueryCallable(2, this, post);
        // The Object result follows the Kotlin suspend convention: it is either the finished value
        // or the suspension marker, and in the second case the value arrives later through
        // continuation.
        return CoroutinesRoom.execute(this.__db, true, callable, continuation);
    }

    @Override
    public final Object insertRow(Post obj, Continuation continuation) {
        Post post = (Post) obj;
        QueryCallable callable = new QueryCallable(2, this, post);
        return CoroutinesRoom.execute(this.__db, true, callable, continuation);
    }

    @Override
    public final Object updateItem(Post obj, Continuation continuation) {
        Post post = (Post) obj;
        DaoQueryCallable callable = new DaoQueryCallable(5, this, post);
        return CoroutinesRoom.execute(this.__db, true, callable, continuation);
    }

    @Override
    public final Object updateAll(List list, Continuation continuation) {
        DaoQueryCallable2 callable = new DaoQueryCallable2(4, this, list);
        // The whole list goes to one callable, so every update in it shares the transaction that
        // execute uses.
        return CoroutinesRoom.execute(this.__db, true, callable, continuation);
    }

    @Override
    public final Object upsert(Post obj, Continuation continuation) {
        Post post = (Post) obj;
        StoreLambda block = new StoreLambda(this, post, 0);
        // Unlike the execute-based writes, this block runs under withTransaction, so all the steps
        // it performs commit or roll back together.
        return RoomDatabaseKt.withTransaction(this.__db, block, continuation);
    }

    @Override
    public final Object rawQuery(SupportSQLiteQuery query, Continuation continuation) {
        // A new signal on each call lets Room cancel the running query when the calling coroutine
        // is cancelled. false means no transaction is opened for the read.
        CancellationSignal signal = new CancellationSignal();
        DaoBatchCallable callable = new DaoBatchCallable(this, query, 1);
        return CoroutinesRoom.execute(this.__db, false, signal, callable, continuation);
    }

    @Override
    public final Object findOne(SupportSQLiteQuery query, Continuation continuation) {
        CancellationSignal signal = new CancellationSignal();
        ProductCallable task = new ProductCallable(3, this, query);
        return CoroutinesRoom.execute(this.__db, false, signal, task, continuation);
    }

    public static Post readPost(PostDao postDao, Cursor cursor) {
        // Throws NullPointerException if postDao is null, before any column is read.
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
            // An SQL NULL id becomes a null Integer before conversion, and a null converted value
            // throws. So id, publishedAt, createdAt and updatedAt must be non-null whenever their
            // columns are present.
            Integer idValue = cursor.isNull(columnIndex) ? null : Integer.valueOf(cursor.getInt(columnIndex));
            converters.getClass();
            intToPostId = Converters.toPostId(idValue);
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
            longToInstant = Converters.toInstant(publishedValue);
            if (longToInstant == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
            }
        }
        // contentHtml, permalink and rank turn SQL NULL into null instead of throwing.
        String string2 = (columnIndex4 == -1 || cursor.isNull(columnIndex4)) ? null : cursor.getString(columnIndex4);
        String string3 = (columnIndex5 == -1 || cursor.isNull(columnIndex5)) ? null : cursor.getString(columnIndex5);
        Instant longToInstant2;
        if (columnIndex6 == -1) {
            longToInstant2 = null;
        } else {
            Long createdValue = cursor.isNull(columnIndex6) ? null : Long.valueOf(cursor.getLong(columnIndex6));
            converters.getClass();
            longToInstant2 = Converters.toInstant(createdValue);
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
            longToInstant3 = Converters.toInstant(updatedValue);
            if (longToInstant3 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
            }
        }
        // The constructor takes its arguments in the order id, title, publishedAt, contentHtml,
        // permalink, createdAt, updatedAt, rank, imageUrl, applink, gid. rank is boxed from getInt
        // only when its column is present and not NULL.
        return new Post(intToPostId, string, longToInstant, string2, string3, longToInstant2, longToInstant3, (columnIndex8 == -1 || cursor.isNull(columnIndex8)) ? null : Integer.valueOf(cursor.getInt(columnIndex8)), columnIndex9 == -1 ? null : cursor.getString(columnIndex9), columnIndex10 == -1 ? null : cursor.getString(columnIndex10), columnIndex11 == -1 ? null : cursor.getString(columnIndex11));
    }

    @Override
    public final Object insertAll(final List<? extends Post> list, Continuation<? super long[]> continuation) {
        // Held in a var so that call() is used without a checked exception
        var callable = new Callable<long[]>() {
            @Override
            public final long[] call() {
                RoomDatabase database = PostDao.this.__db;
                // database.setTransactionSuccessful() runs only if insertAndReturnIdsArray() returns without throwing, while database.endTransaction() in
                // the finally block always runs. So ids is returned only when insertAndReturnIdsArray() completes.
                database.beginTransaction();
                long[] ids;
                try {
                    // insertAndReturnIdsArray returns one row id per list element, in list order.
                    ids = PostDao.this.insertAdapter.insertAndReturnIdsArray(list);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return ids;
            }
        };
        return CoroutinesRoom.execute(this.__db, true, callable, continuation);
    }

    @Override
    public final Object upsertAll(final List<? extends Post> list, Continuation<? super Unit> continuation) {
        // The whole list goes into one withTransaction block, so a failure partway through leaves
        // none of the block's writes committed.
        PostListLambda block = new PostListLambda(this, list);
        return RoomDatabaseKt.withTransaction(this.__db, block, continuation);
    }

    @Override
    public final Object fetchPosts(List arrayList, Continuation continuation) {
        StringBuilder newBuilder = new StringBuilder("SELECT * FROM Post WHERE id IN (");
        int size = arrayList.size();
        // For three ids the SQL becomes "SELECT * FROM Post WHERE id IN (?,?,?)" and acquire
        // reserves three arguments. An empty list gives "IN ()" with no arguments.
        StringUtil.appendPlaceholders(newBuilder, size);
        newBuilder.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(newBuilder.toString(), size);
        // SQLite arguments are numbered from 1, so the first id binds at 1 and the third at 3.
        int i = 1;
        for (PostId postId : (List<PostId>) arrayList) {
            this.converters.getClass();
            Integer idToInt = Converters.toInteger(postId);
            // An id that converts to null binds NULL. NULL never equals a row's id in an IN list,
            // so that id adds no rows to the result.
            if (idToInt == null) {
                query.bindNull(i);
            } else {
                query.bindLong(i, idToInt.intValue());
            }
            i++;
        }
        // The read runs outside a transaction with its own CancellationSignal, as rawQuery does.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new ProductWithPriceCallable(3, this, query), continuation);
    }

    @Override
    public final Flow observeByIds(List arrayList) {
        StringBuilder newBuilder = new StringBuilder("SELECT * FROM Post WHERE id IN (");
        int size = arrayList.size();
        StringUtil.appendPlaceholders(newBuilder, size);
        newBuilder.append(")");
        // The ids are bound once, here. The Flow keeps querying this same id set even if the
        // caller's list changes later.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(newBuilder.toString(), size);
        int i = 1;
        for (PostId postId : (List<PostId>) arrayList) {
            this.converters.getClass();
            Integer idToInt = Converters.toInteger(postId);
            if (idToInt == null) {
                query.bindNull(i);
            } else {
                query.bindLong(i, idToInt.intValue());
            }
            i++;
        }
        // With tables {"Post"}, Room's invalidation tracker runs the query again each time the
        // Post table changes. The true flag runs each of these queries inside a transaction.
        return CoroutinesRoom.createFlow(this.__db, true, new String[]{"Post"}, new DaoCallable(4, this, query));
    }
}
