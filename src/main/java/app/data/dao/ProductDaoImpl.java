/*
 * Reads products through Room, either once inside a coroutine or as Flows that re-query whenever
 * Product, ProductExtra or ProductImage change. Each read builds a query, wraps it in a callable
 * object given this DAO and the query, and hands it to CoroutinesRoom to run. The two fill methods
 * load related rows for a batch of product ids held in a LongSparseArray: ProductExtra rows
 * replace the value at each key, while ProductImage rows are appended to the list at their
 * productId key. Both split inputs over 999 keys and use Converters to wrap ids.
 */
package app.data.dao;

import java.util.List;

import kotlin.Unit;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import kotlin.coroutines.Continuation;
import app.converters.Converters;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlinx.coroutines.flow.Flow;
import androidx.room.util.RelationUtil;
import app.product.ProductExtra;
import app.product.ProductImage;
import androidx.room.util.StringUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;
import com.pelsarix.pelsarix.data.models.ProductId;
import com.pelsarix.pelsarix.data.models.ProductImageId;

import java.util.ArrayList;

public final class ProductDaoImpl extends ProductKeyedDao {
    public final AppDatabase_Impl __db;
    public final Converters converters = new Converters(11);

    public ProductDaoImpl(AppDatabase_Impl __db) {
        super("Product", __db);
        this.__db = __db;
    }

    @Override
    public final Object findOne(final SupportSQLiteQuery plan, Continuation $completion) {
        // The CancellationSignal lets CoroutinesRoom abort the query if the calling coroutine is
        // cancelled; false runs it outside a transaction.
        CancellationSignal cancellationSignal = new CancellationSignal();
        DaoQueryCallable queryCallable = new DaoQueryCallable(2, this, plan);
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, queryCallable, $completion);
    }

    @Override
    public final Flow observeOne(SupportSQLiteQuery plan) {
        String extraTable = "ProductExtra";
        String imageTable = "ProductImage";
        String productTable = "Product";
        RoomQueryCallable queryCallable = new RoomQueryCallable(1, this, plan);
        // Listing all three tables makes the Flow emit again when any of them changes, not only
        // Product.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{extraTable, imageTable, productTable}, queryCallable);
    }

    @Override
    public final Flow observeAll() {
        // Favorites are Product rows joined to ProductExtra with isFavorite = 1; acquire gets 0
        // arguments because the SQL has no placeholders.
        RoomSQLiteQuery favoritesQuery = RoomSQLiteQuery.acquire("SELECT * FROM Product JOIN ProductExtra ON Product.id = ProductExtra.id WHERE isFavorite = 1", 0);
        String extraTable = "ProductExtra";
        String imageTable = "ProductImage";
        String productTable = "Product";
        QueryCallable3 queryCallable = new QueryCallable3(1, this, favoritesQuery);
        return CoroutinesRoom.createFlow(this.__db, true, new String[]{extraTable, imageTable, productTable}, queryCallable);
    }

    @Override
    public final Object getAll(Continuation $completion) {
        // A one-shot read, run in a transaction, of the products whose notificationActive flag is
        // 1.
        RoomSQLiteQuery notificationsOnQuery = RoomSQLiteQuery.acquire("SELECT * FROM Product JOIN ProductExtra ON Product.id = ProductExtra.id WHERE notificationActive = 1", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        BatchCallable queryCallable = new BatchCallable(1, this, notificationsOnQuery);
        return CoroutinesRoom.execute(this.__db, true, cancellationSignal, queryCallable, $completion);
    }

    @Override
    public final Flow observeByIds(List ids) {
        // Example: three ids give SELECT * FROM Product WHERE id IN (?,?,?), and the loop binds
        // them at indexes 1, 2 and 3 in list order.
        StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM Product WHERE id IN (");
        int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
        int _argIndex = 1;
        for (ProductId _item : (List<ProductId>) ids) {
            ProductId __converters_productId_toInteger = _item;
            this.converters.getClass();
            // An id that converts to null binds NULL, which no id IN comparison matches, so it
            // adds no rows.
            Integer _tmp = Converters.toInteger(__converters_productId_toInteger);
            if (_tmp == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _tmp.intValue());
            }
            _argIndex++;
        }
        String extraTable = "ProductExtra";
        String imageTable = "ProductImage";
        String productTable = "Product";
        QueryCallable queryCallable = new QueryCallable(0, this, _statement);
        return CoroutinesRoom.createFlow(this.__db, true, new String[]{extraTable, imageTable, productTable}, queryCallable);
    }

    /**
     * Fills a map keyed by product id with the matching ProductExtra rows. Keys must already be
     * present: only rows whose id is a requested key are stored, and put replaces whatever value
     * the key held, so keys with no row keep their old value.
     */
    public final void fillProductExtras(LongSparseArray<ProductExtra> extras) {
        if (extras.isEmpty()) {
            return;
        }
        // More than 999 keys are loaded in chunks
        if (extras.size() > 999) {
            // RelationUtil splits the map into smaller maps and calls this method on each, keeping
            // every statement within 999 bound parameters.
            RelationUtil.recursiveFetchLongSparseArray(extras, false, map -> {
                fillProductExtras(map);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`isFavorite`,`notificationActive` FROM `ProductExtra` WHERE `id` IN (");
        int _inputSize = extras.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // The placeholder count equals the key count, and keys are bound in the map's index order
        // starting at 1.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.append(")").toString(), _inputSize);
        int _argIndex = 1;
        for (int i = 0; i < extras.size(); i++) {
            _statement.bindLong(_argIndex, extras.keyAt(i));
            _argIndex++;
        }
        Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
            // Without an id column the method returns with the map unchanged; the finally block
            // still closes the cursor.
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                long _key = _cursor.getLong(_itemKeyIndex);
                if (extras.containsKey(_key)) {
                    // Columns are read by fixed positions 0, 1 and 2, matching the SELECT order
                    // id, isFavorite, notificationActive.
                    Integer _tmp = _cursor.isNull(0) ? null : Integer.valueOf(_cursor.getInt(0));
                    this.converters.getClass();
                    ProductId _productId = Converters.toProductId(_tmp);
                    if (_productId == null) {
                        // A NULL id stops the fill with IllegalStateException, and entries stored
                        // earlier in this call stay in the map.
                        throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.ProductId', but it was NULL.");
                    }
                    boolean _isFavorite = _cursor.getInt(1) != 0;
                    boolean _notificationActive = _cursor.getInt(2) != 0;
                    extras.put(_key, new ProductExtra(_productId, _isFavorite, _notificationActive));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends ProductImage rows to the list stored at their productId key. Lists must exist before
     * the call and are added to rather than replaced, so rows from repeated calls accumulate.
     */
    public final void fillProductImages(LongSparseArray<ArrayList<ProductImage>> images) {
        Converters converters = this.converters;
        if (images.isEmpty()) {
            return;
        }
        // More than 999 keys are loaded in chunks
        if (images.size() > 999) {
            // true tells RelationUtil the values are lists, matching the ArrayList values this
            // method appends to.
            RelationUtil.recursiveFetchLongSparseArray(images, true, map -> {
                fillProductImages(map);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`order`,`productId`,`url`,`copyright`,`thumbnailUrl` FROM `ProductImage` WHERE `productId` IN (");
        int _inputSize = images.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.append(")").toString(), _inputSize);
        int _argIndex = 1;
        for (int i = 0; i < images.size(); i++) {
            _statement.bindLong(_argIndex, images.keyAt(i));
            _argIndex++;
        }
        Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "productId");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                // get returns null for a productId that is not among the keys, and such rows are
                // skipped.
                ArrayList<ProductImage> _list = images.get(_cursor.getLong(_itemKeyIndex));
                if (_list != null) {
                    boolean _idIsNull = _cursor.isNull(0);
                    String _copyright = null;
                    Integer _tmp;
                    if (_idIsNull) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(0);
                    }
                    converters.getClass();
                    ProductImageId _imageId;
                    if (_tmp == null) {
                        _imageId = null;
                    } else {
                        _imageId = new ProductImageId(_tmp);
                    }
                    if (_imageId == null) {
                        throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.ProductImageId', but it was NULL.");
                    }
                    int _order = _cursor.getInt(1);
                    ProductId _productId = Converters.toProductId(_cursor.isNull(2) ? null : Integer.valueOf(_cursor.getInt(2)));
                    if (_productId == null) {
                        throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.ProductId', but it was NULL.");
                    }
                    String _url = _cursor.getString(3);
                    if (!_cursor.isNull(4)) {
                        _copyright = _cursor.getString(4);
                    }
                    String _thumbnailUrl = _cursor.getString(5);
                    _list.add(new ProductImage(_imageId, _order, _productId, _url, _copyright, _thumbnailUrl));
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
