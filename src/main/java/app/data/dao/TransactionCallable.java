package app.data.dao;

import com.google.android.gms.internal.measurement.C3_2;
import com.google.android.gms.internal.measurement.b4_2;
import app.product.Brirabex;
import app.product.ProductExtra;
import app.product.ProductImage;
import remoteconfig.RemoteValueLookup;
import room.Database;
import tracking.ConfigStore;

import java.util.concurrent.Callable;

/**
 * Runs one DAO write inside a transaction, chosen by kind. Kind 3 builds a remote-config scope
 * instead.
 */
public final class TransactionCallable implements Callable {
    public final Object arg;
    public final int kind;
    public final Object owner;

    public TransactionCallable(BaseDao dao, Object obj, int i) {
        this.kind = i;
        this.owner = dao;
        this.arg = obj;
    }

    /**
     * This constructor stores its arguments the other way round: the store goes in arg and the key
     * in owner, matching the casts in the default branch.
     */
    public TransactionCallable(ConfigStore configStore, String key) {
        this.kind = 3;
        this.arg = configStore;
        this.owner = key;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                BrirabexDaoImpl brirabexDaoImpl = (BrirabexDaoImpl) this.owner;
                Database brirabexDatabase = brirabexDaoImpl.database;
                // setTransactionSuccessful must run before endTransaction for the insert to
                // commit. If the insert throws, endTransaction runs without it and the transaction
                // rolls back.
                brirabexDatabase.beginTransaction();
                Long rowId;
                try {
                    rowId = brirabexDaoImpl.insertAdapter.insertAndReturnId((Brirabex) this.arg);
                    brirabexDatabase.setTransactionSuccessful();
                } finally {
                    brirabexDatabase.endTransaction();
                }
                return rowId;
            case 1:
                ProductExtraDaoImpl productExtraDaoImpl = (ProductExtraDaoImpl) this.owner;
                Database extraDatabase = productExtraDaoImpl.database;
                extraDatabase.beginTransaction();
                try {
                    // Returns the number of rows the adapter affected, boxed as an Integer, once
                    // the transaction has been marked successful.
                    int handle = productExtraDaoImpl.deletionAdapter.handle((ProductExtra) this.arg) + 0;
                    extraDatabase.setTransactionSuccessful();
                    return Integer.valueOf(handle);
                } finally {
                    extraDatabase.endTransaction();
                }
            case 2:
                ProductImageDaoImpl productImageDaoImpl = (ProductImageDaoImpl) this.owner;
                Database imageDatabase = productImageDaoImpl.database;
                imageDatabase.beginTransaction();
                try {
                    int handle2 = productImageDaoImpl.updateAdapter.handle((ProductImage) this.arg) + 0;
                    imageDatabase.setTransactionSuccessful();
                    return Integer.valueOf(handle2);
                } finally {
                    imageDatabase.endTransaction();
                }
            default:
                // Registers a single "getValue" function in the scope, backed by a lookup on the
                // stored key.
                ConfigStore configStore = (ConfigStore) this.arg;
                String str = (String) this.owner;
                RemoteValueLookup lookup = new RemoteValueLookup(configStore, str);
                com.google.android.gms.internal.measurement.i_2 scope = new b4_2("internal.remoteConfig");
                scope.r.put("getValue", new C3_2(lookup));
                return scope;
        }
    }
}
