/*
 * Packages seven kinds of Room DAO work as one Callable: the constructor stores a kind code, an
 * owner DAO and an argument, and call() casts owner and argument to the types that kind needs and
 * runs it. Each read branch opens a cursor, maps rows to entities and closes the cursor in a
 * finally block. Each write branch runs its adapter inside a transaction that is marked successful
 * only after the adapter returns, so a thrown exception leaves the change uncommitted. Two read
 * branches walk the cursor twice: they first gather related keys, then build results after the
 * related rows are loaded. Kind 1 also ties its query's lifetime to this object through finalize.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelsarix.pelsarix.data.models.ActivityId;
import com.pelsarix.pelsarix.data.models.BrirabexId;
import com.pelsarix.pelsarix.data.models.PostId;
import com.pelsarix.pelsarix.data.models.ProductId;

import app.converters.Converters;
import app.product.Brirabex;
import app.product.Post;
import app.product.Product;
import app.product.ProductExtra;
import app.product.ProductImage;
import app.offering.FullActivity;
import app.offering.FullBrirabex;
import app.offering.FullProduct;

import kotlin.Unit;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs one DAO operation, selected by its kind code:
 *   0: ActivityDaoImpl, all activities of a query
 *   1: BrirabexDao, grailarms of a query with their post and activity
 *   2: ProductDaoImpl, first product of a query with its extra and images
 *   3: OfferingDaoImpl, first entity of a query
 *   4: OfferingOrderDaoImpl, insert of a list of entities
 *   5: PostDao, update adapter over one post
 *   default: ProductDaoImpl2, upsert adapter over a list of products
 */
public final class DaoQueryCallable implements Callable {
    /**
     * The DAO that the selected branch casts and uses for its database and adapters. Its class
     * must match kind, or call() fails with ClassCastException.
     */
    public final Object owner;
    /**
     * Input of the branch. Kinds 0 to 3 take a query, and kind 1 needs a RoomSQLiteQuery because
     * finalize releases it. Kind 4 and the default take a List, and kind 5 takes a Post.
     */
    public final Object argument;

    /**
     * Selects the branch of call(). Values beyond 5 take the product upsert branch, so owner must
     * then be a ProductDaoImpl2.
     */
    public final int kind;

    public DaoQueryCallable(final int kind, final Object owner, final Object argument) {
        super();
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Return values by kind: kinds 0 and 1 give a List, kind 2 gives a FullProduct or null, and
     * kind 3 gives an entity or null. Kind 4 gives Unit, while kind 5 and the default give the
     * adapter's boxed int.
     */
    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                final ActivityDaoImpl self = (ActivityDaoImpl) owner;
                final SupportSQLiteQuery query = (SupportSQLiteQuery) argument;
                // Walks the cursor once, with the copy flag off, and maps each row through
                // readActivity.
                final Cursor cursor = DBUtil.query(self.database, query, false);
                try {
                    // Presized to the row count, so a query with no rows yields an empty list.
                    final ArrayList<Object> result = new ArrayList<Object>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(ActivityDaoImpl.readActivity(self, cursor));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }
            case 1: {
                final BrirabexDao self = (BrirabexDao) owner;
                // This must be a RoomSQLiteQuery rather than any SupportSQLiteQuery, because
                // finalize casts the same argument to release it.
                final RoomSQLiteQuery query = (RoomSQLiteQuery) argument;
                final RoomDatabase db = self.database;
                // The brirabex rows and the posts and activities loaded for them are read inside
                // one transaction, so they all reflect the same database state.
                db.beginTransaction();
                try {
                    // Opened with the copy flag set, as in kind 2, while the single-pass kinds
                    // pass false. This cursor is read in two passes.
                    final Cursor cursor = DBUtil.query(db, query, true);
                    try {
                        // getColumnIndexOrThrow makes every one of these columns required, so a
                        // query that omits one fails here before any row is read. Kind 2, by
                        // contrast, tolerates missing columns.
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(cursor, "body");
                        final int _cursorIndexOfSentAt = CursorUtil.getColumnIndexOrThrow(cursor, "sentAt");
                        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                        final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(cursor, "kind");
                        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                        final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(cursor, "activityId");
                        final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(cursor, "postId");
                        // During the first pass these maps serve only as key sets. put(key, null)
                        // records each distinct post and activity id once, so ten rows sharing
                        // post 7 leave a single key 7.
                        final LongSparseArray<Post> _collectionPost = new LongSparseArray<Post>();
                        final LongSparseArray<FullActivity> _collectionActivity = new LongSparseArray<FullActivity>();
                        while (cursor.moveToNext()) {
                            final Long _tmpKey;
                            if (cursor.isNull(_cursorIndexOfPostId)) {
                                _tmpKey = null;
                            } else {
                                _tmpKey = cursor.getLong(_cursorIndexOfPostId);
                            }
                            // A row with a null postId adds no key, and later receives a null
                            // post.
                            if (_tmpKey != null) {
                                _collectionPost.put(_tmpKey, null);
                            }
                            final Long _tmpKey_1;
                            if (cursor.isNull(_cursorIndexOfActivityId)) {
                                _tmpKey_1 = null;
                            } else {
                                _tmpKey_1 = cursor.getLong(_cursorIndexOfActivityId);
                            }
                            if (_tmpKey_1 != null) {
                                _collectionActivity.put(_tmpKey_1, null);
                            }
                        }
                        // Rewinds to before the first row so that the second moveToNext loop
                        // starts again at row 0.
                        cursor.moveToPosition(-1);
                        // Both loads run after the key pass and before any FullBrirabex is built.
                        // The second pass reads whatever values they leave in the maps, and a key
                        // left without a value gives that row a null post or activity.
                        self.loadPosts(_collectionPost);
                        self.loadActivities(_collectionActivity);
                        // Second pass: one FullBrirabex per row, in cursor order.
                        final ArrayList<FullBrirabex> result = new ArrayList<FullBrirabex>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            final BrirabexId _tmpId;
                            final Integer _tmp;
                            // The id column is read as an int and must convert to a non-null
                            // BrirabexId. A NULL here aborts the whole call with
                            // IllegalStateException, which skips setTransactionSuccessful.
                            if (cursor.isNull(_cursorIndexOfId)) {
                                _tmp = null;
                            } else {
                                _tmp = cursor.getInt(_cursorIndexOfId);
                            }
                            _tmpId = Converters.toBrirabexId(_tmp);
                            if (_tmpId == null) {
                                throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.BrirabexId', but it was NULL.");
                            }
                            final String _tmpTitle;
                            // title is read without a null check, unlike body and imageUrl, which
                            // map SQL NULL to null explicitly.
                            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                            final String _tmpBody;
                            if (cursor.isNull(_cursorIndexOfBody)) {
                                _tmpBody = null;
                            } else {
                                _tmpBody = cursor.getString(_cursorIndexOfBody);
                            }
                            final Instant _tmpSentAt;
                            final Long _tmp_1;
                            if (cursor.isNull(_cursorIndexOfSentAt)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = cursor.getLong(_cursorIndexOfSentAt);
                            }
                            // sentAt, createdAt and updatedAt are stored as longs and converted to
                            // Instant. Each must be non-null after conversion, so a NULL in any of
                            // them fails the call.
                            final Instant _tmp_2 = Converters.toInstant(_tmp_1);
                            if (_tmp_2 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                            }
                            _tmpSentAt = _tmp_2;
                            final String _tmpImageUrl;
                            if (cursor.isNull(_cursorIndexOfImageUrl)) {
                                _tmpImageUrl = null;
                            } else {
                                _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
                            }
                            final String _tmpKind;
                            _tmpKind = cursor.getString(_cursorIndexOfKind);
                            final Instant _tmpCreatedAt;
                            final Long _tmp_3;
                            if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = cursor.getLong(_cursorIndexOfCreatedAt);
                            }
                            final Instant _tmp_4 = Converters.toInstant(_tmp_3);
                            if (_tmp_4 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                            }
                            _tmpCreatedAt = _tmp_4;
                            final Instant _tmpUpdatedAt;
                            final Long _tmp_5;
                            if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = cursor.getLong(_cursorIndexOfUpdatedAt);
                            }
                            final Instant _tmp_6 = Converters.toInstant(_tmp_5);
                            if (_tmp_6 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                            }
                            _tmpUpdatedAt = _tmp_6;
                            final ActivityId _tmpActivityId;
                            final Integer _tmp_7;
                            if (cursor.isNull(_cursorIndexOfActivityId)) {
                                _tmp_7 = null;
                            } else {
                                // The activityId and postId columns are each read twice: as an int
                                // for the entity's typed id, and as a long for the map key.
                                _tmp_7 = cursor.getInt(_cursorIndexOfActivityId);
                            }
                            _tmpActivityId = Converters.toActivityId(_tmp_7);
                            final PostId _tmpPostId;
                            final Integer _tmp_8;
                            if (cursor.isNull(_cursorIndexOfPostId)) {
                                _tmp_8 = null;
                            } else {
                                _tmp_8 = cursor.getInt(_cursorIndexOfPostId);
                            }
                            _tmpPostId = Converters.toPostId(_tmp_8);
                            final Brirabex _tmpEntity = new Brirabex(_tmpId, _tmpTitle, _tmpBody, _tmpSentAt, _tmpImageUrl, _tmpKind, _tmpCreatedAt, _tmpUpdatedAt, _tmpActivityId, _tmpPostId);
                            final Post _tmpPost;
                            final Long _tmpKey_2;
                            if (cursor.isNull(_cursorIndexOfPostId)) {
                                _tmpKey_2 = null;
                            } else {
                                _tmpKey_2 = cursor.getLong(_cursorIndexOfPostId);
                            }
                            // Rows that share a postId receive the same Post instance from the
                            // map.
                            if (_tmpKey_2 != null) {
                                _tmpPost = _collectionPost.get(_tmpKey_2);
                            } else {
                                _tmpPost = null;
                            }
                            final FullActivity _tmpActivity;
                            final Long _tmpKey_3;
                            if (cursor.isNull(_cursorIndexOfActivityId)) {
                                _tmpKey_3 = null;
                            } else {
                                _tmpKey_3 = cursor.getLong(_cursorIndexOfActivityId);
                            }
                            if (_tmpKey_3 != null) {
                                _tmpActivity = _collectionActivity.get(_tmpKey_3);
                            } else {
                                _tmpActivity = null;
                            }
                            // Every row yields one FullBrirabex, in cursor order, even when its
                            // post or activity is null.
                            result.add(new FullBrirabex(_tmpEntity, _tmpPost, _tmpActivity));
                        }
                        // Reached only after every row has converted without throwing.
                        db.setTransactionSuccessful();
                        return result;
                    } finally {
                        // This inner finally closes the cursor before the outer finally ends the
                        // transaction, so the cursor is released on both success and failure.
                        cursor.close();
                    }
                } finally {
                    db.endTransaction();
                }
            }
            case 2: {
                final ProductDaoImpl self = (ProductDaoImpl) owner;
                final SupportSQLiteQuery query = (SupportSQLiteQuery) argument;
                final Cursor cursor = DBUtil.query(self.database, query, true);
                try {
                    // getColumnIndex returns -1 for a column the query does not select, and every
                    // field below then falls back to null. Unlike kind 1, a query here may
                    // therefore project only some product columns.
                    final int stableIdsIndex = CursorUtil.getColumnIndex(cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
                    final int _cursorIndexOfColorway = CursorUtil.getColumnIndex(cursor, "colorWay");
                    final int _cursorIndexOfColorDescription = CursorUtil.getColumnIndex(cursor, "colorDescription");
                    final int _cursorIndexOfPriceInEur = CursorUtil.getColumnIndex(cursor, "priceInEur");
                    final int _cursorIndexOfSku = CursorUtil.getColumnIndex(cursor, "sku");
                    final int _cursorIndexOfReleaseAt = CursorUtil.getColumnIndex(cursor, "releaseAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(cursor, "updatedAt");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(cursor, "createdAt");
                    final int _cursorIndexOfPermalink = CursorUtil.getColumnIndex(cursor, "permalink");
                    final int _cursorIndexOfRank = CursorUtil.getColumnIndex(cursor, "rank");
                    final int _cursorIndexOfGid = CursorUtil.getColumnIndex(cursor, "gid");
                    final LongSparseArray<ProductExtra> _collectionProductExtra = new LongSparseArray<ProductExtra>();
                    final LongSparseArray<ArrayList<ProductImage>> _collectionProductImage = new LongSparseArray<ArrayList<ProductImage>>();
                    // First pass over every row. Each id becomes a key of the extras map with a
                    // null value and a key of the images map with an empty list, so
                    // fillProductExtras and fillProductImages see every id, even though only the
                    // first row is returned.
                    while (cursor.moveToNext()) {
                        final long _tmpKey;
                        _tmpKey = cursor.getLong(stableIdsIndex);
                        _collectionProductExtra.put(_tmpKey, null);
                        final long _tmpKey_1;
                        _tmpKey_1 = cursor.getLong(stableIdsIndex);
                        // containsKey keeps one list per id when the same id appears on several
                        // rows. A product that the image fill leaves untouched ends with an empty
                        // list, while a missing extra stays null.
                        if (!_collectionProductImage.containsKey(_tmpKey_1)) {
                            _collectionProductImage.put(_tmpKey_1, new ArrayList<ProductImage>());
                        }
                    }
                    cursor.moveToPosition(-1);
                    self.fillProductExtras(_collectionProductExtra);
                    self.fillProductImages(_collectionProductImage);
                    // Only the first row becomes a result. With rows for ids 3 and 5, both ids are
                    // passed to the fill calls but only product 3 is returned. A query with no
                    // rows returns null.
                    if (cursor.moveToFirst()) {
                        final Product _tmpBase;
                        final ProductId _tmpId;
                        if (stableIdsIndex == -1) {
                            _tmpId = null;
                        } else {
                            final Integer _tmp;
                            // A selected id column must hold a value that converts to a non-null
                            // ProductId, otherwise the call fails with IllegalStateException.
                            if (cursor.isNull(stableIdsIndex)) {
                                _tmp = null;
                            } else {
                                _tmp = cursor.getInt(stableIdsIndex);
                            }
                            _tmpId = Converters.toProductId(_tmp);
                            if (_tmpId == null) {
                                throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.ProductId', but it was NULL.");
                            }
                        }
                        final String _tmpName;
                        if (_cursorIndexOfName == -1) {
                            _tmpName = null;
                        } else {
                            // name, sku and gid are read without a null check. The other text
                            // columns and the numeric ones map SQL NULL to null explicitly.
                            _tmpName = cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpColorway;
                        if (_cursorIndexOfColorway == -1) {
                            _tmpColorway = null;
                        } else {
                            if (cursor.isNull(_cursorIndexOfColorway)) {
                                _tmpColorway = null;
                            } else {
                                _tmpColorway = cursor.getString(_cursorIndexOfColorway);
                            }
                        }
                        final String _tmpColorDescription;
                        if (_cursorIndexOfColorDescription == -1) {
                            _tmpColorDescription = null;
                        } else {
                            if (cursor.isNull(_cursorIndexOfColorDescription)) {
                                _tmpColorDescription = null;
                            } else {
                                _tmpColorDescription = cursor.getString(_cursorIndexOfColorDescription);
                            }
                        }
                        final Float _tmpPriceInEur;
                        if (_cursorIndexOfPriceInEur == -1) {
                            _tmpPriceInEur = null;
                        } else {
                            if (cursor.isNull(_cursorIndexOfPriceInEur)) {
                                _tmpPriceInEur = null;
                            } else {
                                _tmpPriceInEur = cursor.getFloat(_cursorIndexOfPriceInEur);
                            }
                        }
                        final String _tmpSku;
                        if (_cursorIndexOfSku == -1) {
                            _tmpSku = null;
                        } else {
                            _tmpSku = cursor.getString(_cursorIndexOfSku);
                        }
                        final Instant _tmpReleaseAt;
                        if (_cursorIndexOfReleaseAt == -1) {
                            _tmpReleaseAt = null;
                        } else {
                            final Long _tmp_1;
                            if (cursor.isNull(_cursorIndexOfReleaseAt)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = cursor.getLong(_cursorIndexOfReleaseAt);
                            }
                            // releaseAt may convert to null. In contrast, updatedAt and createdAt,
                            // when selected, must convert to a non-null Instant.
                            _tmpReleaseAt = Converters.toInstant(_tmp_1);
                        }
                        final Instant _tmpUpdatedAt;
                        if (_cursorIndexOfUpdatedAt == -1) {
                            _tmpUpdatedAt = null;
                        } else {
                            final Long _tmp_2;
                            if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = cursor.getLong(_cursorIndexOfUpdatedAt);
                            }
                            final Instant _tmp_3 = Converters.toInstant(_tmp_2);
                            if (_tmp_3 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                            }
                            _tmpUpdatedAt = _tmp_3;
                        }
                        final Instant _tmpCreatedAt;
                        if (_cursorIndexOfCreatedAt == -1) {
                            _tmpCreatedAt = null;
                        } else {
                            final Long _tmp_4;
                            if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = cursor.getLong(_cursorIndexOfCreatedAt);
                            }
                            final Instant _tmp_5 = Converters.toInstant(_tmp_4);
                            if (_tmp_5 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                            }
                            _tmpCreatedAt = _tmp_5;
                        }
                        final String _tmpPermalink;
                        if (_cursorIndexOfPermalink == -1) {
                            _tmpPermalink = null;
                        } else {
                            if (cursor.isNull(_cursorIndexOfPermalink)) {
                                _tmpPermalink = null;
                            } else {
                                _tmpPermalink = cursor.getString(_cursorIndexOfPermalink);
                            }
                        }
                        final Integer _tmpRank;
                        if (_cursorIndexOfRank == -1) {
                            _tmpRank = null;
                        } else {
                            if (cursor.isNull(_cursorIndexOfRank)) {
                                _tmpRank = null;
                            } else {
                                _tmpRank = cursor.getInt(_cursorIndexOfRank);
                            }
                        }
                        final String _tmpGid;
                        if (_cursorIndexOfGid == -1) {
                            _tmpGid = null;
                        } else {
                            _tmpGid = cursor.getString(_cursorIndexOfGid);
                        }
                        _tmpBase = new Product(_tmpId, _tmpName, _tmpColorway, _tmpColorDescription, _tmpPriceInEur, _tmpSku, _tmpReleaseAt, _tmpUpdatedAt, _tmpCreatedAt, _tmpPermalink, _tmpRank, _tmpGid);
                        final ProductExtra _tmpExtra;
                        final long _tmpKey_2;
                        // The id is read again as a long, to look up the extra and the image list
                        // gathered for this product in the first pass.
                        _tmpKey_2 = cursor.getLong(stableIdsIndex);
                        _tmpExtra = _collectionProductExtra.get(_tmpKey_2);
                        final ArrayList<ProductImage> _tmpImages;
                        final long _tmpKey_3;
                        _tmpKey_3 = cursor.getLong(stableIdsIndex);
                        _tmpImages = _collectionProductImage.get(_tmpKey_3);
                        return new FullProduct(_tmpBase, _tmpExtra, _tmpImages);
                    } else {
                        return null;
                    }
                } finally {
                    cursor.close();
                }
            }
            case 3: {
                final OfferingDaoImpl self = (OfferingDaoImpl) owner;
                final SupportSQLiteQuery query = (SupportSQLiteQuery) argument;
                final Cursor cursor = DBUtil.query(self.database, query, false);
                try {
                    // Maps only the first row through readEntity. Later rows are ignored, and an
                    // empty result returns null.
                    return cursor.moveToFirst() ? OfferingDaoImpl.readEntity(self, cursor) : null;
                } finally {
                    cursor.close();
                }
            }
            case 4: {
                final OfferingOrderDaoImpl self = (OfferingOrderDaoImpl) owner;
                final RoomDatabase db = self.__db;
                // The whole list is inserted inside one transaction, so an exception on any entity
                // leaves none of the list committed.
                db.beginTransaction();
                try {
                    final OfferingOrderInsertAdapter adapter = self.__insertAdapterOfOfferingOrderEntity;
                    // Inserts every entity through one shared statement. An empty list inserts
                    // nothing and still commits.
                    adapter.insert((List) argument);
                    db.setTransactionSuccessful();
                    // Returns Unit because the insert yields no value.
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
            case 5: {
                final PostDao self = (PostDao) owner;
                final Post entity = (Post) argument;
                final RoomDatabase db = self.database;
                db.beginTransaction();
                try {
                    // The post update is committed only if handle returns without throwing, and
                    // its int result is boxed.
                    final int result = self.updateAdapter.handle(entity);
                    db.setTransactionSuccessful();
                    return Integer.valueOf(result);
                } finally {
                    db.endTransaction();
                }
            }
            default: {
                final ProductDaoImpl2 self = (ProductDaoImpl2) owner;
                final List entities = (List) argument;
                final RoomDatabase db = self.database;
                db.beginTransaction();
                try {
                    // All entities go through one handleMultiple call inside one transaction, so
                    // they are committed together or not at all.
                    final int result = self.upsertAdapter.handleMultiple(entities);
                    db.setTransactionSuccessful();
                    return Integer.valueOf(result);
                } finally {
                    db.endTransaction();
                }
            }
        }
    }

    /** For kind 1 the query is released once this callable is collected. */
    @Override
    public void finalize() throws Throwable {
        // Only kind 1 holds a RoomSQLiteQuery. Because call() never releases it, the same callable
        // can rerun its query until it is collected. That branch returns without calling
        // super.finalize, while every other kind defers to super.finalize.
        switch (kind) {
            case 1:
                ((RoomSQLiteQuery) argument).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
