package app.data.dao;

import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;

import app.product.Retailer;
import convert.Converters;

public final class RetailerUpdateAdapter extends F0.h_2 {
    public final RetailerDao owner;

    public RetailerUpdateAdapter(RetailerDao retailerDao, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.owner = retailerDao;
    }

    @Override
    public final String b() {
        // The id is bound twice, to the SET slot and to the WHERE slot, so the key is written back
        // unchanged. OR IGNORE skips a row that hits a constraint conflict instead of aborting the
        // statement.
        return "UPDATE OR IGNORE `Retailer` SET `id` = ?,`name` = ?,`isReseller` = ?,`imageUrl` = ? WHERE `id` = ?";
    }

    @Override
    public final void d(J0.f_2 sQLiteStatement, Object obj) {
        Retailer retailer = (Retailer) obj;
        this.owner.converters.getClass();
        Integer dbId = Converters.toDbId(retailer.id);
        if (dbId == null) {
            sQLiteStatement.z(1);
        } else {
            sQLiteStatement.X(1, (long) dbId.intValue());
        }
        sQLiteStatement.r(2, retailer.name);
        sQLiteStatement.X(3, retailer.isReseller ? 1 : 0);
        String imageUrl = retailer.imageUrl;
        if (imageUrl == null) {
            sQLiteStatement.z(4);
        } else {
            sQLiteStatement.r(4, imageUrl);
        }
        // Slot 5 must hold the same id as slot 1. A null id matches no row, because `id = NULL` is
        // never true.
        this.owner.converters.getClass();
        Integer dbId2 = Converters.toDbId(retailer.id);
        if (dbId2 == null) {
            sQLiteStatement.z(5);
        } else {
            sQLiteStatement.X(5, (long) dbId2.intValue());
        }
    }
}
