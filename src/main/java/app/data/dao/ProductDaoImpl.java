package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import collection.ChangePayload;
import coroutines.impl.ContextContinuation;
import convert.Converters;
import dbutil.ColumnIndex;
import dbutil.QueryCursors;
import flow.QueryFlow;
import handlers.ImagesChunkCallback;
import loading.ChunkedLoader;
import app.product.ProductExtra;
import app.product.ProductImage;
import navigation.FragmentNavigation;
import room.SqlQuery;
import runtime.CoroutineQueries;
import sql.SqlBuilder;
import sqlite.QueryParams;

import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;
import com.pelsarix.pelsarix.data.models.ProductId;
import com.pelsarix.pelsarix.data.models.ProductImageId;

import java.util.ArrayList;

/**
 * DAO for products. The observe queries list Product, ProductExtra and ProductImage so their flows
 * emit again when any of those tables change. The fill methods load related rows into a payload
 * keyed by product id.
 */
public final class ProductDaoImpl extends ProductKeyedDao {
    public final AppDatabase_Impl __db;
    public final Converters __converters = new Converters(11);

    public ProductDaoImpl(AppDatabase_Impl __db) {
        super("Product", __db);
        this.__db = __db;
    }

    /**
     * One-shot read for the given query plan. The cancellation signal lets the running query stop
     * if the coroutine is cancelled.
     */
    @Override
    public final Object getAll(final QueryParams plan, ContextContinuation $completion) {
        CancellationSignal cancellationSignal = new CancellationSignal();
        DaoQueryCallable queryCallable = new DaoQueryCallable(2, this, plan);
        return CoroutineQueries.execute(this.__db, false, cancellationSignal, queryCallable, $completion);
    }

    @Override
    public final QueryFlow observeAll(QueryParams plan) {
        String extraTable = "ProductExtra";
        String imageTable = "ProductImage";
        String productTable = "Product";
        RoomQueryCallable queryCallable = new RoomQueryCallable(1, this, plan);
        // Listing ProductExtra and ProductImage as well as Product makes this flow emit again when
        // extras or images change, not only product rows.
        return CoroutineQueries.createFlow(this.__db, false, new String[]{extraTable, imageTable, productTable}, queryCallable);
    }

    @Override
    public final QueryFlow observeFavorites() {
        // The inner join drops any product without a ProductExtra row, so such a product never
        // shows up as a favorite.
        SqlQuery favoritesQuery = SqlQuery.acquire(0, "SELECT * FROM Product JOIN ProductExtra ON Product.id = ProductExtra.id WHERE isFavorite = 1");
        String extraTable = "ProductExtra";
        String imageTable = "ProductImage";
        String productTable = "Product";
        ListQueryCallable queryCallable = new ListQueryCallable(1, this, favoritesQuery);
        return CoroutineQueries.createFlow(this.__db, true, new String[]{extraTable, imageTable, productTable}, queryCallable);
    }

    @Override
    public final Object fetchAll(ContextContinuation $completion) {
        // Same join filtered on notificationActive = 1, run once rather than observed.
        SqlQuery notificationsOnQuery = SqlQuery.acquire(0, "SELECT * FROM Product JOIN ProductExtra ON Product.id = ProductExtra.id WHERE notificationActive = 1");
        CancellationSignal cancellationSignal = new CancellationSignal();
        BatchCallable queryCallable = new BatchCallable(1, this, notificationsOnQuery);
        return CoroutineQueries.execute(this.__db, true, cancellationSignal, queryCallable, $completion);
    }

    @Override
    public final QueryFlow observeByIds(ArrayList ids) {
        // Builds an IN list with one placeholder per id, so the statement's argument count must
        // equal ids.size().
        StringBuilder _stringBuilder = SqlBuilder.newStringBuilder("SELECT * FROM Product WHERE id IN (");
        int _inputSize = ids.size();
        FragmentNavigation.appendPlaceholders(_inputSize, _stringBuilder);
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        SqlQuery _statement = SqlQuery.acquire(_inputSize + 0, _sql);
        // SQLite parameters are 1-based, so three ids bind at indexes 1, 2 and 3.
        int _argIndex = 1;
        for (ProductId _item : (ArrayList<ProductId>) ids) {
            ProductId __converters_productId_toInteger = _item;
            // getClass() only forces a null check on the converter instance, since toInteger is
            // static.
            this.__converters.getClass();
            Integer _tmp = Converters.toInteger(__converters_productId_toInteger);
            // An id that converts to null binds NULL, which never matches any row inside IN (...).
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
        return CoroutineQueries.createFlow(this.__db, true, new String[]{extraTable, imageTable, productTable}, queryCallable);
    }

    /**
     * Sets each requested key's value to the ProductExtra read from the database. Keys with no
     * matching row keep what they had. Empty input returns without querying.
     */
    public final void fillProductExtras(ChangePayload<ProductExtra> extras) {
        if (extras.isEmpty()) {
            return;
        }
        // More than 999 keys are loaded in chunks
        if (extras.size() > 999) {
            // 999 is SQLite's default limit on bound parameters per statement, so a larger key set
            // cannot fit into a single IN list.
            ChunkedLoader.loadInChunks(extras, false, new ExtrasChunkCallback(1, this));
            return;
        }
        StringBuilder _stringBuilder = SqlBuilder.newStringBuilder("SELECT `id`,`isFavorite`,`notificationActive` FROM `ProductExtra` WHERE `id` IN (");
        int _inputSize = extras.size();
        FragmentNavigation.appendPlaceholders(_inputSize, _stringBuilder);
        SqlQuery _statement = SqlQuery.acquire(_inputSize, _stringBuilder.append(")").toString());
        int _argIndex = 1;
        for (int i = 0; i < extras.size(); i++) {
            _statement.bindLong(_argIndex, extras.keyAt(i));
            _argIndex++;
        }
        Cursor _cursor = QueryCursors.open(this.__db, _statement, false);
        try {
            // With no id column in the result nothing is filled, and the finally block still
            // closes the cursor.
            int _itemKeyIndex = ColumnIndex.find(_cursor, "id");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                long _key = _cursor.getLong(_itemKeyIndex);
                // Only keys that were asked for are written, so a row never adds a new entry.
                if (extras.containsKey(_key)) {
                    // Indexes 0, 1 and 2 follow the SELECT column order, so reordering that list
                    // means updating these reads.
                    Integer _tmp = _cursor.isNull(0) ? null : Integer.valueOf(_cursor.getInt(0));
                    this.__converters.getClass();
                    ProductId _productId = Converters.toProductId(_tmp);
                    if (_productId == null) {
                        // A NULL id is treated as corrupt data and aborts the whole load instead
                        // of being skipped.
                        throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.ProductId', but it was NULL.");
                    }
                    // Flags are stored as integers, and any non-zero value reads as true.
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
     * Appends each image row to the list already stored under its productId, so keys are product
     * ids, not image ids. The query has no ORDER BY, so rows arrive in no guaranteed order.
     */
    public final void fillProductImages(ChangePayload<ArrayList<ProductImage>> images) {
        Converters converters = this.__converters;
        if (images.isEmpty()) {
            return;
        }
        // More than 999 keys are loaded in chunks
        if (images.size() > 999) {
            ChunkedLoader.loadInChunks(images, true, new ImagesChunkCallback(3, this));
            return;
        }
        StringBuilder _stringBuilder = SqlBuilder.newStringBuilder("SELECT `id`,`order`,`productId`,`url`,`copyright`,`thumbnailUrl` FROM `ProductImage` WHERE `productId` IN (");
        int _inputSize = images.size();
        FragmentNavigation.appendPlaceholders(_inputSize, _stringBuilder);
        SqlQuery _statement = SqlQuery.acquire(_inputSize, _stringBuilder.append(")").toString());
        int _argIndex = 1;
        for (int i = 0; i < images.size(); i++) {
            _statement.bindLong(_argIndex, images.keyAt(i));
            _argIndex++;
        }
        Cursor _cursor = QueryCursors.open(this.__db, _statement, false);
        try {
            int _itemKeyIndex = ColumnIndex.find(_cursor, "productId");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                // A product id whose list in the payload is null is skipped.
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
                    // A NULL image id or product id aborts the whole load with
                    // IllegalStateException.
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
