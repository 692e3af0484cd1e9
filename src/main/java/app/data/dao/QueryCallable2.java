/*
 * Performs one of seven database tasks selected in call: inserting an activity, applying a list
 * through a banner adapter, loading offerings with their retailers, reading one or many rows
 * through BrirabexDaoImpl.readEntity, loading products, or updating a retailer. The write cases
 * and the offering and product reads each wrap their work in a transaction that is marked
 * successful only after the work finishes, so an exception ends it without commit. Every cursor is
 * closed in a finally block. Variant 4 releases its query itself, while variant 2 leaves its query
 * to finalize.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.converters.Converters;
import app.offering.FullOffering;
import app.product.ActivityEntity;
import app.product.OfferingEntity;
import app.product.Product;
import app.product.Retailer;
import com.pelsarix.pelsarix.data.models.OfferingId;
import com.pelsarix.pelsarix.data.models.ProductId;
import com.pelsarix.pelsarix.data.models.RetailerId;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

// Runs one DAO operation chosen by the variant; target is the DAO, argument its input.
public final class QueryCallable2 implements Callable<Object> {
  /**
   * Picks the case in both call and finalize; target must be the DAO type that case casts to and
   * argument its matching input, otherwise a ClassCastException is thrown.
   */
  public final int variant;
  public final Object target;
  public final Object argument;

  public QueryCallable2(int variant, Object target, Object argument) {
    this.variant = variant;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final Object call() throws Exception {
    switch (variant) {
      case 0: {
        ActivityDaoImpl dao = (ActivityDaoImpl) target;
        RoomDatabase db = dao.database;
        // endTransaction in finally rolls back when setTransactionSuccessful was not reached, e.g.
        // if the insert throws.
        db.beginTransaction();
        Long id;
        try {
          id = dao.insertAdapter.insertAndReturnId((ActivityEntity) argument);
          db.setTransactionSuccessful();
        } finally {
          db.endTransaction();
        }
        // The row id from insertAndReturnId, boxed as a Long.
        return id;
      }
      case 1: {
        BannerDao dao = (BannerDao) target;
        RoomDatabase db = dao.database;
        db.beginTransaction();
        try {
          // The return inside try still runs endTransaction in finally before the count of
          // affected rows reaches the caller.
          int count = dao.upsertAdapter.handleMultiple((List) argument);
          db.setTransactionSuccessful();
          return count;
        } finally {
          db.endTransaction();
        }
      }
      case 2: {
        OfferingDao dao = (OfferingDao) target;
        RoomDatabase db = dao.database;
        db.beginTransaction();
        try {
          Cursor cursor = DBUtil.query(db, (RoomSQLiteQuery) argument, true);
          try {
            // getColumnIndexOrThrow fails if the query result lacks any of these columns, so the
            // SELECT must return all eight.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int inStockIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isInStock");
            int retailerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retailerId");
            int productIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
            int sizesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sizes");
            int currentPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currentPrice");
            int basePriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "basePrice");
            // Collect the retailer keys first, then load all retailers in one pass.
            LongSparseArray<Retailer> retailers = new LongSparseArray<>();
            // Each row adds its retailer id as a key with a null value; repeated ids collapse into
            // one key, so each retailer is requested once.
            while (cursor.moveToNext()) {
              retailers.put(cursor.getLong(retailerIdIndex), null);
            }
            // Position -1 is before the first row; the second loop starts with moveToNext, so
            // without this rewind it would find the cursor already past the end and return an
            // empty list.
            cursor.moveToPosition(-1);
            // Called once, before any offering is built, with every retailer id of the result.
            dao.loadRetailersByIds(retailers);
            ArrayList<FullOffering> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
              // The id, retailer id and product id are required: each is read as null when the
              // column is NULL, and a null after conversion throws IllegalStateException, ending
              // the transaction without commit.
              Integer idValue = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
              OfferingId id = Converters.toOfferingId(idValue);
              if (id == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.OfferingId', but it was NULL.");
              }
              String url = cursor.getString(urlIndex);
              // isInStock is stored as an integer: 0 reads as false, any other value such as 1 as
              // true.
              boolean inStock = cursor.getInt(inStockIndex) != 0;
              RetailerId retailerId = Converters.toRetailerId(cursor.isNull(retailerIdIndex) ? null : Integer.valueOf(cursor.getInt(retailerIdIndex)));
              if (retailerId == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.RetailerId', but it was NULL.");
              }
              ProductId productId = Converters.toProductId(cursor.isNull(productIdIndex) ? null : Integer.valueOf(cursor.getInt(productIdIndex)));
              if (productId == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.ProductId', but it was NULL.");
              }
              List sizes = Converters.toSizeList(cursor.getString(sizesIndex));
              // Prices keep NULL as a null Float rather than 0.
              Float currentPrice = cursor.isNull(currentPriceIndex) ? null : Float.valueOf(cursor.getFloat(currentPriceIndex));
              Float basePrice = cursor.isNull(basePriceIndex) ? null : Float.valueOf(cursor.getFloat(basePriceIndex));
              OfferingEntity offering = new OfferingEntity(id, url, inStock, retailerId, productId, sizes, currentPrice, basePrice);
              // The retailer comes from the map filled above; an id that got no Retailer yields
              // null, which is passed into FullOffering.
              Retailer retailer = retailers.get(cursor.getLong(retailerIdIndex));
              list.add(new FullOffering(offering, retailer));
            }
            db.setTransactionSuccessful();
            return list;
          } finally {
            cursor.close();
          }
        } finally {
          db.endTransaction();
        }
      }
      case 3: {
        BrirabexDaoImpl dao = (BrirabexDaoImpl) target;
        Cursor cursor = DBUtil.query(dao.database, (SupportSQLiteQuery) argument, false);
        try {
          // An empty result returns null; otherwise only the first row is read.
          return cursor.moveToFirst() ? BrirabexDaoImpl.readEntity(dao, cursor) : null;
        } finally {
          cursor.close();
        }
      }
      case 4: {
        RoomSQLiteQuery query = (RoomSQLiteQuery) argument;
        ProductDaoImpl2 dao = (ProductDaoImpl2) target;
        RoomDatabase db = dao.database;
        db.beginTransaction();
        try {
          Cursor cursor = DBUtil.query(db, query, false);
          try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int colorWayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "colorWay");
            int colorDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "colorDescription");
            int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priceInEur");
            int skuIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sku");
            int releaseAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "releaseAt");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int permalinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permalink");
            int rankIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rank");
            int gidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gid");
            ArrayList<Product> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
              // Only id, updatedAt and createdAt are required and throw IllegalStateException when
              // null; colorWay, colorDescription, priceInEur, releaseAt, permalink and rank keep
              // NULL as null.
              Integer idValue = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
              ProductId id = Converters.toProductId(idValue);
              if (id == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.ProductId', but it was NULL.");
              }
              String name = cursor.getString(nameIndex);
              String colorWay = cursor.isNull(colorWayIndex) ? null : cursor.getString(colorWayIndex);
              String colorDescription = cursor.isNull(colorDescriptionIndex) ? null : cursor.getString(colorDescriptionIndex);
              Float priceInEur = cursor.isNull(priceIndex) ? null : Float.valueOf(cursor.getFloat(priceIndex));
              String sku = cursor.getString(skuIndex);
              Instant releaseAt = Converters.toInstant(cursor.isNull(releaseAtIndex) ? null : Long.valueOf(cursor.getLong(releaseAtIndex)));
              Instant updatedAt = Converters.toInstant(cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex)));
              if (updatedAt == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
              }
              Instant createdAt = Converters.toInstant(cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex)));
              if (createdAt == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
              }
              String permalink = cursor.isNull(permalinkIndex) ? null : cursor.getString(permalinkIndex);
              Integer rank = cursor.isNull(rankIndex) ? null : Integer.valueOf(cursor.getInt(rankIndex));
              String gid = cursor.getString(gidIndex);
              list.add(new Product(id, name, colorWay, colorDescription, priceInEur, sku, releaseAt, updatedAt, createdAt, permalink,
                  rank, gid));
            }
            db.setTransactionSuccessful();
            return list;
          } finally {
            cursor.close();
            // Unlike variant 2, this case releases its query as soon as the cursor is closed,
            // whether or not reading succeeded.
            query.release();
          }
        } finally {
          db.endTransaction();
        }
      }
      case 5: {
        BrirabexDaoImpl dao = (BrirabexDaoImpl) target;
        Cursor cursor = DBUtil.query(dao.database, (SupportSQLiteQuery) argument, false);
        ArrayList<Object> list;
        try {
          // No transaction here: the rows are read straight from the cursor, which is closed
          // before the list is returned.
          list = new ArrayList<>(cursor.getCount());
          while (cursor.moveToNext()) {
            list.add(BrirabexDaoImpl.readEntity(dao, cursor));
          }
        } finally {
          cursor.close();
        }
        return list;
      }
      // Every variant above 5 or below 0 lands here and updates one Retailer, returning the number
      // of rows changed.
      default: {
        RetailerDao dao = (RetailerDao) target;
        RoomDatabase db = dao.database;
        db.beginTransaction();
        try {
          int count = dao.updateAdapter.handle((Retailer) argument);
          db.setTransactionSuccessful();
          return count;
        } finally {
          db.endTransaction();
        }
      }
    }
  }

  /**
   * Only variant 2 gives its RoomSQLiteQuery back here, when the callable is collected, since that
   * case never releases it in call; other variants defer to Object.finalize.
   */
  @Override
  public void finalize() throws Throwable {
    switch (variant) {
      case 2:
        ((RoomSQLiteQuery) argument).release();
        return;
      default:
        super.finalize();
        return;
    }
  }
}
