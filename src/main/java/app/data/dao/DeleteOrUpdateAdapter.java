/*
 * Serves two Room statements from one adapter class, selected by the kind fixed at construction:
 * kind 0 binds the single placeholder of the Brirabex delete, and other kinds bind the four
 * placeholders of the ProductExtra update. The dao passed in must be a BrirabexDaoImpl for kind 0
 * and a ProductExtraDaoImpl otherwise, since bind casts it to reach the converters.
 */
package app.data.dao;

import com.pelsarix.pelsarix.data.db.AppDatabase_Impl;
import com.pelsarix.pelsarix.data.models.BrirabexId;
import com.pelsarix.pelsarix.data.models.ProductId;
import app.converters.Converters;
import app.product.Brirabex;
import app.product.ProductExtra;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * One adapter for two statements chosen by kind: 0 deletes a Brirabex by id, and any other kind
 * updates a ProductExtra. bind and createQuery must branch the same way so placeholder counts line
 * up.
 */
public final class DeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final BaseDao dao;
    public final int kind;

    public DeleteOrUpdateAdapter(BaseDao baseDao, AppDatabase_Impl appDatabase_Impl, int i) {
        super(appDatabase_Impl);
        this.kind = i;
        this.dao = baseDao;
    }

    @Override // EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                Brirabex brirabex = (Brirabex) obj;
                BrirabexDaoImpl brirabexDaoImpl = (BrirabexDaoImpl) this.dao;
                Converters converters = brirabexDaoImpl.converters;
                BrirabexId brirabexId = brirabex.id;
                converters.getClass();
                // Only the id is bound; a null converted id binds NULL, and WHERE id = NULL
                // matches no row, so nothing is deleted.
                Integer integer = Converters.toInteger(brirabexId);
                if (integer == null) {
                    statement.bindNull(1);
                    // The break stops execution from falling into the ProductExtra branch, which
                    // would cast the Brirabex to ProductExtra.
                    break;
                } else {
                    statement.bindLong(1, integer.intValue());
                    break;
                }
            default:
                ProductExtra productExtra = (ProductExtra) obj;
                ProductExtraDaoImpl productExtraDaoImpl = (ProductExtraDaoImpl) this.dao;
                Converters converters2 = productExtraDaoImpl.converters;
                ProductId productId = productExtra.productId;
                converters2.getClass();
                Integer integer2 = Converters.toInteger(productId);
                if (integer2 == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, integer2.intValue());
                }
                // Booleans are stored as integers: true binds 1 and false binds 0.
                statement.bindLong(2, productExtra.isFavorite ? 1L : 0L);
                statement.bindLong(3, productExtra.notificationActive ? 1L : 0L);
                productExtraDaoImpl.converters.getClass();
                // Index 4 is the WHERE id, taken from the same productId as index 1, so the row
                // keeps its key.
                Integer integer3 = Converters.toInteger(productExtra.productId);
                if (integer3 == null) {
                    statement.bindNull(4);
                    break;
                } else {
                    statement.bindLong(4, integer3.intValue());
                    break;
                }
        }
    }

    @Override // EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `Brirabex` WHERE `id` = ?";
            default:
                // OR IGNORE skips an update that would break a constraint rather than raising an
                // error.
                return "UPDATE OR IGNORE `ProductExtra` SET `id` = ?,`isFavorite` = ?,`notificationActive` = ? WHERE `id` = ?";
        }
    }
}
