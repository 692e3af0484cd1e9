/*
 * Runs one of seven database operations chosen by kind, casting owner to the matching DAO and
 * argument to that operation's input. Kinds 0 and 3 and the default path are writes: a delete, an
 * offering insert and a batch update, each inside its own transaction. Kinds 1 and 4 read
 * offerings with their retailers, or posts, inside a transaction, while kinds 2 and 5 read without
 * one. Every reading path closes its cursor in finally, and every transactional path calls
 * endTransaction in finally, having called setTransactionSuccessful only if the body returned. Any
 * Throwable leaves call() unchanged through rethrow, and finalize releases the kind-4 query.
 */
package app.data.dao;

import androidx.collection.LongSparseArray;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import android.database.Cursor;

import app.converters.Converters;
import app.offering.FullOffering;
import app.product.ActivityEntity;
import app.product.OfferingEntity;
import app.product.Post;
import app.product.Retailer;

import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;
import com.pelsarix.pelsarix.data.models.OfferingId;
import com.pelsarix.pelsarix.data.models.PostId;
import com.pelsarix.pelsarix.data.models.ProductId;
import com.pelsarix.pelsarix.data.models.RetailerId;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Shared callable whose kind selects which DAO operation it performs. */
public final class DaoCallable implements Callable {
  /**
   * Picks the switch case in both call() and finalize(). Values 0 to 5 have their own case, and
   * any other value falls through to the RetailerDao update.
   */
  public final int kind;

  /**
   * The DAO each kind expects: ActivityDaoImpl, OfferingDao, BrirabexDaoImpl, OfferingDaoImpl,
   * PostDao and ProductDaoImpl2 for kinds 0 to 5, and RetailerDao otherwise. A mismatch fails with
   * ClassCastException when call() runs, not at construction.
   */
  public final Object owner;

  /**
   * The input for each kind: an entity for 0 and 3, a query for 1, 2, 4 and 5, and a List for the
   * default case. Kinds 1, 4 and 5 cast it to RoomSQLiteQuery and release it.
   */
  public final Object argument;

  /**
   * Stores its arguments without checks; nothing touches the database until call().
   */
  public DaoCallable(final int kind, final Object owner, final Object argument) {
    this.kind = kind;
    this.owner = owner;
    this.argument = argument;
  }

  @Override
  public final Object call() {
    try {
      switch (this.kind) {
        case 0: {
          final ActivityDaoImpl dao = (ActivityDaoImpl) this.owner;
          final RoomDatabase __db = dao.database;
          // setTransactionSuccessful() is reached only if the delete returns. endTransaction() in finally runs either way, so a
          // throwing adapter ends without setTransactionSuccessful().
          __db.beginTransaction();
          try {
            final int _count = dao.deleteAdapter.handle((ActivityEntity) this.argument);
            __db.setTransactionSuccessful();
            return _count;
          } finally {
            __db.endTransaction();
          }
        }
        case 1: {
          final RoomSQLiteQuery query = (RoomSQLiteQuery) this.argument;
          final OfferingDao dao = (OfferingDao) this.owner;
          final RoomDatabase database = dao.database;
          database.beginTransaction();
          try {
            final Cursor _cursor = DBUtil.query(database, query, true);
            try {
              final int _cursorIndexOfId = H0.a_2.b(_cursor, "id");
              final int _cursorIndexOfUrl = H0.a_2.b(_cursor, "url");
              final int _cursorIndexOfIsInStock = H0.a_2.b(_cursor, "isInStock");
              final int _cursorIndexOfRetailerId = H0.a_2.b(_cursor, "retailerId");
              final int _cursorIndexOfProductId = H0.a_2.b(_cursor, "productId");
              final int _cursorIndexOfSizes = H0.a_2.b(_cursor, "sizes");
              final int _cursorIndexOfCurrentPrice = H0.a_2.b(_cursor, "currentPrice");
              final int _cursorIndexOfBasePrice = H0.a_2.b(_cursor, "basePrice");
              // First pass: each row's retailerId is collected as a key with a null value.
              // LongSparseArray keeps one entry per key, so rows with retailerIds 7, 7 and 9 leave
              // two keys, 7 and 9, for a single loadRetailersByIds call.
              final LongSparseArray<Retailer> _collectionRetailer = new LongSparseArray<>();
              while (_cursor.moveToNext()) {
                _collectionRetailer.put(_cursor.getLong(_cursorIndexOfRetailerId), null);
              }
              // The first loop left the cursor after the last row; moving to -1 lets the second
              // loop's moveToNext start again at the first row.
              _cursor.moveToPosition(-1);
              dao.loadRetailersByIds(_collectionRetailer);
              // An empty cursor yields an empty list, and the transaction is still marked
              // successful.
              final ArrayList<FullOffering> _result = new ArrayList<>(_cursor.getCount());
              while (_cursor.moveToNext()) {
                final OfferingId _tmpId = Converters.toOfferingId(_cursor.isNull(_cursorIndexOfId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfId)));
                if (_tmpId == null) {
                  throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.OfferingId', but it was NULL.");
                }
                final String _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                // Any nonzero stored value counts as in stock.
                final boolean _tmpIsInStock = _cursor.getInt(_cursorIndexOfIsInStock) != 0;
                final RetailerId _tmpRetailerId = Converters.toRetailerId(_cursor.isNull(_cursorIndexOfRetailerId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfRetailerId)));
                if (_tmpRetailerId == null) {
                  throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.RetailerId', but it was NULL.");
                }
                final ProductId _tmpProductId = Converters.toProductId(_cursor.isNull(_cursorIndexOfProductId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfProductId)));
                if (_tmpProductId == null) {
                  throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.ProductId', but it was NULL.");
                }
                // Sizes come from a single string column, converted by Converters.toSizeList.
                final List _tmpSizes = Converters.toSizeList(_cursor.getString(_cursorIndexOfSizes));
                // Prices keep SQL NULL as null instead of reading it as a number.
                final Float _tmpCurrentPrice = _cursor.isNull(_cursorIndexOfCurrentPrice) ? null : Float.valueOf(_cursor.getFloat(_cursorIndexOfCurrentPrice));
                final Float _tmpBasePrice = _cursor.isNull(_cursorIndexOfBasePrice) ? null : Float.valueOf(_cursor.getFloat(_cursorIndexOfBasePrice));
                final OfferingEntity _tmpOffering = new OfferingEntity(_tmpId,_tmpUrl,_tmpIsInStock,_tmpRetailerId,_tmpProductId,_tmpSizes,_tmpCurrentPrice,_tmpBasePrice);
                // Looks up the same retailerId key as the first pass. A key whose value is still
                // null after loadRetailersByIds gives a FullOffering with a null retailer.
                final Retailer _tmpRetailer = _collectionRetailer.get(_cursor.getLong(_cursorIndexOfRetailerId));
                _result.add(new FullOffering(_tmpOffering,_tmpRetailer));
              }
              // Reached only after every row has converted; a row that throws above leaves the
              // transaction unmarked.
              database.setTransactionSuccessful();
              return _result;
            } finally {
              // Cursor close and query.release run in this inner finally, before the outer finally
              // ends the transaction. Once released to Room's pool, the query must not be used
              // again.
              _cursor.close();
              query.release();
            }
          } finally {
            database.endTransaction();
          }
        }
        case 2: {
          final BrirabexDaoImpl dao = (BrirabexDaoImpl) this.owner;
          // No beginTransaction()/endTransaction() bracket here: this is a plain read, and the cursor is closed in finally
          // even if the converter throws.
          final Cursor _cursor = DBUtil.query(dao.database, (SupportSQLiteQuery) this.argument, false);
          final ArrayList<Object> _result;
          try {
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              _result.add(BrirabexDaoImpl.readEntity(dao, _cursor));
            }
          } finally {
            _cursor.close();
          }
          return _result;
        }
        case 3: {
          final OfferingDaoImpl dao = (OfferingDaoImpl) this.owner;
          final RoomDatabase __db = dao.database;
          __db.beginTransaction();
          // Returns the id from insertAdapter.insertAndReturnId. setTransactionSuccessful() runs only if that insert returns.
          final Long _id;
          try {
            _id = dao.insertAdapter.insertAndReturnId((OfferingEntity) this.argument);
            __db.setTransactionSuccessful();
          } finally {
            __db.endTransaction();
          }
          return _id;
        }
        case 4: {
          final PostDao dao = (PostDao) this.owner;
          final RoomDatabase __db = dao.database;
          __db.beginTransaction();
          try {
            // Same transaction bracket as kind 1 but with a single pass, and the query is not
            // released anywhere in call().
            final Cursor _cursor = DBUtil.query(__db, (RoomSQLiteQuery) this.argument, false);
            try {
              final int _cursorIndexOfId = H0.a_2.b(_cursor, "id");
              final int _cursorIndexOfTitle = H0.a_2.b(_cursor, "title");
              final int _cursorIndexOfPublishedAt = H0.a_2.b(_cursor, "publishedAt");
              final int _cursorIndexOfContentHtml = H0.a_2.b(_cursor, "contentHtml");
              final int _cursorIndexOfPermalink = H0.a_2.b(_cursor, "permalink");
              final int _cursorIndexOfCreatedAt = H0.a_2.b(_cursor, "createdAt");
              final int _cursorIndexOfUpdatedAt = H0.a_2.b(_cursor, "updatedAt");
              final int _cursorIndexOfRank = H0.a_2.b(_cursor, "rank");
              final int _cursorIndexOfImageUrl = H0.a_2.b(_cursor, "imageUrl");
              final int _cursorIndexOfApplink = H0.a_2.b(_cursor, "applink");
              final int _cursorIndexOfGid = H0.a_2.b(_cursor, "gid");
              final ArrayList<Post> _result = new ArrayList<>(_cursor.getCount());
              while (_cursor.moveToNext()) {
                // id, publishedAt, createdAt and updatedAt must convert to non-null values or the
                // row throws. contentHtml, permalink and rank keep SQL NULL as null. title,
                // imageUrl, applink and gid are read with getString and no null check.
                final PostId _tmpId = Converters.toPostId(_cursor.isNull(_cursorIndexOfId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfId)));
                if (_tmpId == null) {
                  throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.PostId', but it was NULL.");
                }
                final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final Instant _tmpPublishedAt = Converters.toInstant(_cursor.isNull(_cursorIndexOfPublishedAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfPublishedAt)));
                if (_tmpPublishedAt == null) {
                  throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                }
                final String _tmpContentHtml = _cursor.isNull(_cursorIndexOfContentHtml) ? null : _cursor.getString(_cursorIndexOfContentHtml);
                final String _tmpPermalink = _cursor.isNull(_cursorIndexOfPermalink) ? null : _cursor.getString(_cursorIndexOfPermalink);
                final Instant _tmpCreatedAt = Converters.toInstant(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreatedAt)));
                if (_tmpCreatedAt == null) {
                  throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                }
                final Instant _tmpUpdatedAt = Converters.toInstant(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUpdatedAt)));
                if (_tmpUpdatedAt == null) {
                  throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                }
                final Integer _tmpRank = _cursor.isNull(_cursorIndexOfRank) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfRank));
                final String _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                final String _tmpApplink = _cursor.getString(_cursorIndexOfApplink);
                final String _tmpGid = _cursor.getString(_cursorIndexOfGid);
                _result.add(new Post(_tmpId,_tmpTitle,_tmpPublishedAt,_tmpContentHtml,_tmpPermalink,_tmpCreatedAt,_tmpUpdatedAt,_tmpRank,_tmpImageUrl,_tmpApplink,_tmpGid));
              }
              __db.setTransactionSuccessful();
              return _result;
            } finally {
              _cursor.close();
            }
          } finally {
            __db.endTransaction();
          }
        }
        case 5: {
          final ProductDaoImpl2 dao = (ProductDaoImpl2) this.owner;
          final RoomDatabase __db = dao.database;
          final RoomSQLiteQuery query = (RoomSQLiteQuery) this.argument;
          final Cursor _cursor = DBUtil.query(__db, query, false);
          try {
            final int _cursorIndexOfId = H0.a_2.b(_cursor, "id");
            final int _cursorIndexOfUrl = H0.a_2.b(_cursor, "url");
            final int _cursorIndexOfIsInStock = H0.a_2.b(_cursor, "isInStock");
            final int _cursorIndexOfRetailerId = H0.a_2.b(_cursor, "retailerId");
            final int _cursorIndexOfProductId = H0.a_2.b(_cursor, "productId");
            final int _cursorIndexOfSizes = H0.a_2.b(_cursor, "sizes");
            final int _cursorIndexOfCurrentPrice = H0.a_2.b(_cursor, "currentPrice");
            final int _cursorIndexOfBasePrice = H0.a_2.b(_cursor, "basePrice");
            final OfferingEntity _result;
            // Only the first row is read and any further rows are ignored. An empty cursor makes
            // moveToFirst false, so the result is null.
            if (_cursor.moveToFirst()) {
              final OfferingId _tmpId = Converters.toOfferingId(_cursor.isNull(_cursorIndexOfId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfId)));
              if (_tmpId == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.OfferingId', but it was NULL.");
              }
              final String _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              final boolean _tmpIsInStock = _cursor.getInt(_cursorIndexOfIsInStock) != 0;
              final RetailerId _tmpRetailerId = Converters.toRetailerId(_cursor.isNull(_cursorIndexOfRetailerId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfRetailerId)));
              if (_tmpRetailerId == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.RetailerId', but it was NULL.");
              }
              final ProductId _tmpProductId = Converters.toProductId(_cursor.isNull(_cursorIndexOfProductId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfProductId)));
              if (_tmpProductId == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.ProductId', but it was NULL.");
              }
              final List _tmpSizes = Converters.toSizeList(_cursor.getString(_cursorIndexOfSizes));
              final Float _tmpCurrentPrice = _cursor.isNull(_cursorIndexOfCurrentPrice) ? null : Float.valueOf(_cursor.getFloat(_cursorIndexOfCurrentPrice));
              final Float _tmpBasePrice = _cursor.isNull(_cursorIndexOfBasePrice) ? null : Float.valueOf(_cursor.getFloat(_cursorIndexOfBasePrice));
              _result = new OfferingEntity(_tmpId,_tmpUrl,_tmpIsInStock,_tmpRetailerId,_tmpProductId,_tmpSizes,_tmpCurrentPrice,_tmpBasePrice);
            } else {
              _result = null;
            }
            // The finally closes the cursor and releases the query before this value reaches the
            // caller.
            return _result;
          } finally {
            _cursor.close();
            query.release();
          }
        }
        // Every kind not listed above lands here and is cast to RetailerDao. A new kind
        // therefore needs its own case before default.
        default: {
          final RetailerDao dao = (RetailerDao) this.owner;
          final RoomDatabase __db = dao.database;
          __db.beginTransaction();
          try {
            // Returns the int from handleMultiple. Even for an empty list a transaction is begun,
            // and it is marked successful if handleMultiple returns.
            final int _count = dao.updateAdapter.handleMultiple((List) this.argument);
            __db.setTransactionSuccessful();
            return _count;
          } finally {
            __db.endTransaction();
          }
        }
      }
    } catch (Throwable thrown) {
      // Everything thrown above, including the IllegalStateException for null ids and timestamps,
      // arrives here and is rethrown as the same object.
      throw rethrow(thrown);
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Only kind 4 releases its query here, because its path in call() never does so; kinds 1 and 5
    // release in call(), and all other kinds fall through to Object.finalize.
    switch (this.kind) {
      case 4:
        // The post query is released only when this callable is collected.
        ((RoomSQLiteQuery) this.argument).release();
        return;
      default:
        super.finalize();
        return;
    }
  }

  /**
   * Rethrows any Throwable, checked or not, without wrapping. The cast to T is erased, so the
   * compiler accepts it while the original object is thrown. The method never returns; the
   * RuntimeException return type only lets callers write throw rethrow(...) so the compiler sees
   * that path end.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }
}
