/*
 * Packages five kinds of Room DAO work as one Callable: kind, owner and argument are fixed by the
 * constructor, and call() casts owner and argument to the types that kind needs. The reads close
 * their cursor in a finally block and return the first activity or product, or null when the query
 * has no rows. The writes run their adapter inside a transaction that is marked successful only
 * after the adapter returns, so a thrown exception leaves the change uncommitted. The product read
 * walks the cursor twice, gathering every row's id first so that related extras and images are
 * filled before the result is built.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.pelsarix.pelsarix.data.models.ProductId;

import app.converters.Converters;
import app.product.Post;
import app.product.Product;
import app.product.ProductExtra;
import app.product.ProductImage;
import app.offering.FullProduct;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs one DAO operation, selected by its kind code:
 *   0: ActivityDaoImpl, first activity of a query
 *   1: ProductDaoImpl, first product of a query with its extra and images
 *   2: PostDao, deletion adapter over one post
 *   3: ProductDaoImpl2, upsert adapter over one product
 *   default: ProductImageDaoImpl, update adapter over a list of images
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RoomQueryCallable implements Callable {
    // The DAO the chosen branch uses. Its class must match kind, or call() fails with
    // ClassCastException.
    public final Object owner;
    // Kinds 0 and 1 take a query, kind 2 takes a Post, kind 3 takes a Product, and every other
    // kind takes a List.
    public final Object argument;

    // Any value other than 0 to 3, negatives included, takes the image update branch, so owner
    // must then be a ProductImageDaoImpl.
    public final int kind;

    public RoomQueryCallable(final int kind, final Object owner, final Object argument) {
        super();
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                final ActivityDaoImpl self = (ActivityDaoImpl) owner;
                final SupportSQLiteQuery query = (SupportSQLiteQuery) argument;
                final Cursor cursor = DBUtil.query(self.database, query, false);
                try {
                    // Only the first row is mapped. Later rows are ignored, and an empty result
                    // gives null.
                    return cursor.moveToFirst() ? ActivityDaoImpl.readActivity(self, cursor) : null;
                } finally {
                    cursor.close();
                }
            }
            case 1: {
                final ProductDaoImpl self = (ProductDaoImpl) owner;
                final SupportSQLiteQuery query = (SupportSQLiteQuery) argument;
                // Opened with the copy flag set, unlike kind 0, and this cursor is read in two
                // passes.
                final Cursor cursor = DBUtil.query(self.database, query, true);
                try {
                    // getColumnIndex yields -1 for an unselected column, and each field below is
                    // then null. stableIdsIndex also supplies the map keys, so the id column is
                    // what links the extras and images to the product.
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
                    // Key pass over all rows. Each id is entered in the extras map with a null
                    // value and, once only, in the images map with an empty list, so duplicate ids
                    // collapse to a single key.
                    while (cursor.moveToNext()) {
                        final long _tmpKey;
                        _tmpKey = cursor.getLong(stableIdsIndex);
                        _collectionProductExtra.put(_tmpKey, null);
                        final long _tmpKey_1;
                        _tmpKey_1 = cursor.getLong(stableIdsIndex);
                        if (!_collectionProductImage.containsKey(_tmpKey_1)) {
                            _collectionProductImage.put(_tmpKey_1, new ArrayList<ProductImage>());
                        }
                    }
                    // Rewinds before the fill calls. The two fills run before the product is
                    // built, and the lookups below read whatever the fills leave in the maps.
                    cursor.moveToPosition(-1);
                    self.fillProductExtras(_collectionProductExtra);
                    self.fillProductImages(_collectionProductImage);
                    // Only the first row becomes the FullProduct. For rows with ids 3 and 5, both
                    // ids reach the fill calls but only product 3 is returned. A query with no
                    // rows gives null.
                    if (cursor.moveToFirst()) {
                        final Product _tmpBase;
                        final ProductId _tmpId;
                        if (stableIdsIndex == -1) {
                            _tmpId = null;
                        } else {
                            final Integer _tmp;
                            // A selected id column must convert to a non-null ProductId, otherwise
                            // the read fails with IllegalStateException.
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
                            // name, sku and gid are read without a null check. colorWay,
                            // colorDescription, priceInEur, permalink and rank map SQL NULL to
                            // null.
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
                            // releaseAt may be null. In contrast, updatedAt and createdAt must
                            // convert to a non-null Instant whenever their column is selected.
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
                        // The id is reread as a long to find the extra, which may be null, and the
                        // image list, which starts as the empty list added in the key pass.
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
            case 2: {
                final PostDao self = (PostDao) owner;
                final Post entity = (Post) argument;
                final RoomDatabase db = self.database;
                db.beginTransaction();
                try {
                    // The post is deleted inside a transaction, and an exception skips the commit.
                    // Otherwise the int from handle is boxed and returned.
                    final int result = self.deleteAdapter.handle(entity);
                    db.setTransactionSuccessful();
                    return Integer.valueOf(result);
                } finally {
                    db.endTransaction();
                }
            }
            case 3: {
                final ProductDaoImpl2 self = (ProductDaoImpl2) owner;
                final Product entity = (Product) argument;
                final RoomDatabase db = self.database;
                db.beginTransaction();
                try {
                    // Upserts the single product in its own transaction and returns the adapter's
                    // int result, boxed.
                    final int result = self.upsertAdapter.handle(entity);
                    db.setTransactionSuccessful();
                    return Integer.valueOf(result);
                } finally {
                    db.endTransaction();
                }
            }
            default: {
                final ProductImageDaoImpl self = (ProductImageDaoImpl) owner;
                final List entities = (List) argument;
                final RoomDatabase db = self.database;
                db.beginTransaction();
                try {
                    // All images go through one handleMultiple call in one transaction, so the
                    // updates commit together or not at all.
                    final int result = self.updateAdapter.handleMultiple(entities);
                    db.setTransactionSuccessful();
                    return Integer.valueOf(result);
                } finally {
                    db.endTransaction();
                }
            }
        }
    }
}
