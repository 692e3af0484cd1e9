package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;
import com.pelsarix.pelsarix.data.models.RetailerId;

import app.product.Retailer;
import convert.Converters;

import java.util.List;
import java.util.concurrent.Callable;

public final class RetailerDao extends RetailerIdKeyConverter {
    public final AppDatabase_Impl database;
    public final BannerUpsertAdapter deleteAdapter;
    public final Converters converters = new Converters(11);
    public final RetailerInsertAdapter insertAdapter;
    public final RetailerUpdateAdapter updateAdapter;

    /**
     * Each adapter keeps this DAO so it can reach its converters while binding.
     */
    public RetailerDao(AppDatabase_Impl appDatabase_Impl) {
        super("Retailer", appDatabase_Impl);
        this.database = appDatabase_Impl;
        this.insertAdapter = new RetailerInsertAdapter(this, appDatabase_Impl);
        this.deleteAdapter = new BannerUpsertAdapter(this, appDatabase_Impl, 1);
        this.updateAdapter = new RetailerUpdateAdapter(this, appDatabase_Impl);
    }

    @Override
    public final Object insertItem(Object obj, BaseDao.ListContinuation listContinuation) {
        Retailer retailer = (Retailer) obj;
        DaoQueryCallable3 daoQueryCallable3 = new DaoQueryCallable3(this, retailer, 3);
        F0.o_2 roomDatabase = this.database;
        Object result;
        // The callable either runs here directly or is handed to C5.L_2.C. On that path, an
        // element found under F0.v_2.s in the continuation's context is used in preference to
        // B6.a_2.o(roomDatabase).
        if (roomDatabase.n() && roomDatabase.k()) {
            result = daoQueryCallable3.call();
        } else {
            u6.i_2 context = listContinuation.r;
            E6.n_2.c(context);
            F0.v_2 transactionElement = context.I(F0.v_2.s);
            result = C5.L_2.C(transactionElement != null ? transactionElement.q : B6.a_2.o(roomDatabase), new F0.c_2(daoQueryCallable3, null), listContinuation);
        }
        return result;
    }

    @Override
    public final Object insertAll(final List<? extends Retailer> list, u6.f_2<? super long[]> continuation) {
        var callable = new Callable<long[]>() {
            @Override
            public long[] call() {
                RetailerDao retailerDao = RetailerDao.this;
                F0.o_2 roomDatabase = retailerDao.database;
                roomDatabase.c();
                long[] insertAndReturnIdsArray;
                try {
                    // p() is reached only when g(list) returns normally. l() runs on every path,
                    // including when g throws.
                    insertAndReturnIdsArray = retailerDao.insertAdapter.g(list);
                    roomDatabase.p();
                } finally {
                    roomDatabase.l();
                }
                return insertAndReturnIdsArray;
            }
        };
        F0.o_2 roomDatabase = this.database;
        Object performInTransaction;
        // Same dispatch as insertItem. Only the callable and the continuation type differ.
        if (roomDatabase.n() && roomDatabase.k()) {
            performInTransaction = callable.call();
        } else {
            u6.i_2 context = ((w6.c_2) continuation).r;
            E6.n_2.c(context);
            F0.v_2 transactionElement = context.I(F0.v_2.s);
            performInTransaction = C5.L_2.C(transactionElement != null ? transactionElement.q : B6.a_2.o(roomDatabase), new F0.c_2(callable, null), continuation);
        }
        return performInTransaction;
    }

    @Override
    public final Object insertRow(Object obj, BaseDao.ItemContinuation itemContinuation) {
        Retailer retailer = (Retailer) obj;
        DaoCallable2 daoCallable2 = new DaoCallable2(4, this, retailer);
        F0.o_2 roomDatabase = this.database;
        Object result;
        if (roomDatabase.n() && roomDatabase.k()) {
            result = daoCallable2.call();
        } else {
            u6.i_2 context = itemContinuation.r;
            E6.n_2.c(context);
            F0.v_2 transactionElement = context.I(F0.v_2.s);
            result = C5.L_2.C(transactionElement != null ? transactionElement.q : B6.a_2.o(roomDatabase), new F0.c_2(daoCallable2, null), itemContinuation);
        }
        return result;
    }

    @Override
    public final Object queryOne(J0.a_2 queryParams, w6.c_2 contextContinuation) {
        return E6.k.j(this.database, false, new CancellationSignal(), new BatchCallable(5, this, queryParams), contextContinuation);
    }

    @Override
    public final Object rawQuery(J0.a_2 queryParams, BaseDao.ListContinuation listContinuation) {
        return E6.k.j(this.database, false, new CancellationSignal(), new QueryCallable(4, this, queryParams), listContinuation);
    }

    @Override
    public final Object updateAll(List list, BaseDao.CountContinuation countContinuation) {
        DaoCallable daoCallable = new DaoCallable(6, this, list);
        F0.o_2 roomDatabase = this.database;
        Object result;
        if (roomDatabase.n() && roomDatabase.k()) {
            result = daoCallable.call();
        } else {
            u6.i_2 context = countContinuation.r;
            E6.n_2.c(context);
            F0.v_2 transactionElement = context.I(F0.v_2.s);
            result = C5.L_2.C(transactionElement != null ? transactionElement.q : B6.a_2.o(roomDatabase), new F0.c_2(daoCallable, null), countContinuation);
        }
        return result;
    }

    @Override
    public final Object updateItem(Object obj, BaseDao.ItemContinuation itemContinuation) {
        Retailer retailer = (Retailer) obj;
        QueryCallable2 queryCallable2 = new QueryCallable2(6, this, retailer);
        F0.o_2 roomDatabase = this.database;
        Object result;
        if (roomDatabase.n() && roomDatabase.k()) {
            result = queryCallable2.call();
        } else {
            u6.i_2 context = itemContinuation.r;
            E6.n_2.c(context);
            F0.v_2 transactionElement = context.I(F0.v_2.s);
            result = C5.L_2.C(transactionElement != null ? transactionElement.q : B6.a_2.o(roomDatabase), new F0.c_2(queryCallable2, null), itemContinuation);
        }
        return result;
    }

    /**
     * Columns are looked up by name, so this accepts any projection. A missing name or imageUrl
     * column gives null, a missing isReseller column gives false, and a missing id column gives a
     * null id.
     */
    public static Retailer mapRow(RetailerDao retailerDao, Cursor cursor) {
        Integer num;
        RetailerId retailerId;
        int columnIndex = H0.a_2.a(cursor, "id");
        int columnIndex2 = H0.a_2.a(cursor, "name");
        int columnIndex3 = H0.a_2.a(cursor, "isReseller");
        int columnIndex4 = H0.a_2.a(cursor, "imageUrl");
        String str = null;
        if (columnIndex == -1) {
            retailerId = null;
        } else {
            if (cursor.isNull(columnIndex)) {
                num = null;
            } else {
                num = Integer.valueOf(cursor.getInt(columnIndex));
            }
            retailerDao.converters.getClass();
            retailerId = Converters.retailerIdFromDb(num);
            // When the id column is present, a value that converts to null is rejected rather than
            // producing a Retailer with no id.
            if (retailerId == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.pelsarix.pelsarix.data.models.RetailerId', but it was NULL.");
            }
        }
        String string = columnIndex2 == -1 ? null : cursor.getString(columnIndex2);
        // Any nonzero value reads as true, which matches the 1 or 0 written by the insert and
        // update adapters.
        boolean z = columnIndex3 != -1 && cursor.getInt(columnIndex3) != 0;
        if (columnIndex4 != -1 && !cursor.isNull(columnIndex4)) {
            str = cursor.getString(columnIndex4);
        }
        return new Retailer(retailerId, string, z, str);
    }

    @Override
    public final Object upsertAll(List<? extends Retailer> list, u6.f_2<? super p6.r_2> continuation) {
        ProductLoadFunction productLoadFunction = new ProductLoadFunction(this, list);
        // Unlike the other writes, this goes through F0.q_2.a with ProductLoadFunction rather than
        // the direct-or-dispatch branch.
        return F0.q_2.a(this.database, productLoadFunction, continuation);
    }
}
