/*
 * Runs one of six Room DAO operations in a Callable, chosen by the integer kind given at
 * construction along with the owning DAO and its argument. The writes (kinds 0, 2 and the default)
 * open a transaction and mark it successful only after the adapter returns. They end it in
 * finally, so an exception rolls the change back. The reads (kinds 1, 3 and 4) run the given
 * query, map rows through the owner's converters or row readers, and close the cursor in finally.
 * Results are boxed: an affected-row count, a row id, one object or null, or a list.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.converters.Converters;
import app.offering.FullOffering;
import app.product.OfferingEntity;
import app.product.ProductImage;
import app.product.Retailer;

import com.pelsarix.pelsarix.data.models.OfferingId;
import com.pelsarix.pelsarix.data.models.ProductId;
import com.pelsarix.pelsarix.data.models.RetailerId;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ProductCallable implements Callable {
    /**
     * Chooses the branch in call. Any value outside 0 to 4 falls to the default image insert.
     */
    public final int kind;
    /**
     * The DAO that the chosen branch casts to. It must match kind or the cast throws
     * ClassCastException.
     */
    public final Object owner;
    /**
     * The operation's input: an entity list, a single entity, or a prepared query, depending on
     * kind.
     */
    public final Object argument;

    public ProductCallable(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        int i = this.kind;
        Object obj = this.argument;
        // kind selects which DAO operation this callable runs
        switch (i) {
            case 0:
                ActivityDaoImpl dao = (ActivityDaoImpl) this.owner;
                RoomDatabase roomDatabase = dao.database;
                roomDatabase.beginTransaction();
                try {
                    // Runs the upsert adapter over the whole list and returns the number of rows
                    // it reports, boxed as an Integer.
                    int handled = dao.upsertAdapter.handleMultiple((List) obj);
                    // Without this call endTransaction would roll the write back.
                    roomDatabase.setTransactionSuccessful();
                    return Integer.valueOf(handled);
                } finally {
                    roomDatabase.endTransaction();
                }
            case 1:
                OfferingDao dao2 = (OfferingDao) this.owner;
                // The cursor is read in two passes: the first gathers retailer ids, the second
                // builds the result.
                Cursor query = DBUtil.query(dao2.database, (SupportSQLiteQuery) obj, true);
                try {
                    int columnIndex = CursorUtil.getColumnIndex(query, "id");
                    int columnIndex2 = CursorUtil.getColumnIndex(query, "url");
                    int columnIndex3 = CursorUtil.getColumnIndex(query, "isInStock");
                    int columnIndex4 = CursorUtil.getColumnIndex(query, "retailerId");
                    int columnIndex5 = CursorUtil.getColumnIndex(query, "productId");
                    int columnIndex6 = CursorUtil.getColumnIndex(query, "sizes");
                    int columnIndex7 = CursorUtil.getColumnIndex(query, "currentPrice");
                    int columnIndex8 = CursorUtil.getColumnIndex(query, "basePrice");
                    LongSparseArray<Retailer> retailers = new LongSparseArray<>();
                    // First pass: every row's retailerId becomes a key with a null value. Repeated
                    // ids collapse, so rows with retailer 7, 7 and 9 leave two keys, 7 and 9.
                    while (query.moveToNext()) {
                        retailers.put(query.getLong(columnIndex4), null);
                    }
                    // Rewinds to before the first row so the second pass starts cleanly.
                    query.moveToPosition(-1);
                    // Fills in the Retailer values for the collected keys before any offering is
                    // built.
                    dao2.loadRetailersByIds(retailers);
                    // An empty result returns null. Otherwise only the first row is turned into an
                    // offering.
                    if (!query.moveToFirst()) {
                        return null;
                    }
                    Converters converters = dao2.converters;
                    OfferingId offeringId;
                    // getColumnIndex gives -1 for a column missing from the result, and such a
                    // field stays null (or false for stock). An id column that is present but NULL
                    // throws instead.
                    if (columnIndex == -1) {
                        offeringId = null;
                    } else {
                        Integer rawOfferingId = query.isNull(columnIndex) ? null : Integer.valueOf(query.getInt(columnIndex));
                        converters.getClass();
                        offeringId = Converters.toOfferingId(rawOfferingId);
                        if (offeringId == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.OfferingId', but it was NULL.");
                        }
                    }
                    String url = columnIndex2 == -1 ? null : query.getString(columnIndex2);
                    // Stock is stored as an integer: any non-zero value reads as true, 0 as false.
                    boolean isInStock = columnIndex3 != -1 && query.getInt(columnIndex3) != 0;
                    RetailerId retailerId;
                    if (columnIndex4 == -1) {
                        retailerId = null;
                    } else {
                        Integer rawRetailerId = query.isNull(columnIndex4) ? null : Integer.valueOf(query.getInt(columnIndex4));
                        converters.getClass();
                        retailerId = Converters.toRetailerId(rawRetailerId);
                        if (retailerId == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.RetailerId', but it was NULL.");
                        }
                    }
                    ProductId productId;
                    if (columnIndex5 == -1) {
                        productId = null;
                    } else {
                        Integer rawProductId = query.isNull(columnIndex5) ? null : Integer.valueOf(query.getInt(columnIndex5));
                        converters.getClass();
                        productId = Converters.toProductId(rawProductId);
                        if (productId == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.ProductId', but it was NULL.");
                        }
                    }
                    List sizes;
                    if (columnIndex6 == -1) {
                        sizes = null;
                    } else {
                        String rawSizes = query.getString(columnIndex6);
                        converters.getClass();
                        sizes = Converters.toSizeList(rawSizes);
                    }
                    // Both prices keep SQL NULL as a null Float rather than 0.
                    Float currentPrice = columnIndex7 == -1 || query.isNull(columnIndex7) ? null : Float.valueOf(query.getFloat(columnIndex7));
                    Float basePrice = null;
                    if (columnIndex8 != -1 && !query.isNull(columnIndex8)) {
                        basePrice = query.getFloat(columnIndex8);
                    }
                    OfferingEntity offering = new OfferingEntity(offeringId, url, isInStock, retailerId, productId, sizes, currentPrice, basePrice);
                    // The retailer is looked up by the same raw retailerId that keyed the first
                    // pass. It stays null if the load left that key's value empty.
                    Retailer retailer = retailers.get(query.getLong(columnIndex4));
                    return new FullOffering(offering, retailer);
                } finally {
                    query.close();
                }
            case 2:
                OfferingDaoImpl dao3 = (OfferingDaoImpl) this.owner;
                RoomDatabase roomDatabase2 = dao3.database;
                roomDatabase2.beginTransaction();
                try {
                    // Updates the one offering and returns the number of rows changed, 0 when no
                    // row matched.
                    int handled2 = dao3.updateAdapter.handle((OfferingEntity) obj);
                    roomDatabase2.setTransactionSuccessful();
                    return Integer.valueOf(handled2);
                } finally {
                    roomDatabase2.endTransaction();
                }
            case 3:
                PostDao dao4 = (PostDao) this.owner;
                Cursor query2 = DBUtil.query(dao4.database, (SupportSQLiteQuery) obj, false);
                try {
                    // Only the first row is read; no rows yields null.
                    return query2.moveToFirst() ? PostDao.readPost(dao4, query2) : null;
                } finally {
                    query2.close();
                }
            case 4:
                ProductDaoImpl2 dao5 = (ProductDaoImpl2) this.owner;
                Cursor query3 = DBUtil.query(dao5.database, (SupportSQLiteQuery) obj, false);
                ArrayList arrayList;
                try {
                    // The list is sized from the row count. An empty result returns an empty list,
                    // not null.
                    arrayList = new ArrayList(query3.getCount());
                    while (query3.moveToNext()) {
                        arrayList.add(ProductDaoImpl2.readProduct(dao5, query3));
                    }
                } finally {
                    // The cursor closes before the list is returned, so every row has already been
                    // copied into the list.
                    query3.close();
                }
                return arrayList;
            default:
                ProductImageDaoImpl dao6 = (ProductImageDaoImpl) this.owner;
                RoomDatabase roomDatabase3 = dao6.database;
                roomDatabase3.beginTransaction();
                Long insertedId;
                try {
                    // Returns the new row id that the insert adapter reports for the image.
                    insertedId = dao6.insertionAdapter.insertAndReturnId((ProductImage) obj);
                    roomDatabase3.setTransactionSuccessful();
                } finally {
                    roomDatabase3.endTransaction();
                }
                return insertedId;
        }
    }
}
