package app.data.dao;

import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;

import app.product.Retailer;
import convert.Converters;

/**
 * Binds one Retailer to the insert. With OR IGNORE, a row whose id already exists is skipped
 * rather than replaced, so this adapter never overwrites existing data.
 */
public final class RetailerInsertAdapter extends F0.i_2 {
    public final RetailerDao owner;

    public RetailerInsertAdapter(RetailerDao retailerDao, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.owner = retailerDao;
    }

    @Override
    public final String b() {
        return "INSERT OR IGNORE INTO `Retailer` (`id`,`name`,`isReseller`,`imageUrl`) VALUES (?,?,?,?)";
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
        // Stored as 1 or 0. Readers treat any nonzero value as true.
        sQLiteStatement.X(3, retailer.isReseller ? 1 : 0);
        String imageUrl = retailer.imageUrl;
        if (imageUrl == null) {
            sQLiteStatement.z(4);
        } else {
            sQLiteStatement.r(4, imageUrl);
        }
    }
}
