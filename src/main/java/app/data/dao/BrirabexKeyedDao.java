package app.data.dao;

import com.pelsarix.pelsarix.data.models.BrirabexId;
import kotlin.coroutines.Continuation;
import app.product.Brirabex;
import androidx.room.RoomDatabase;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Base DAO for grailarms, keyed by the id's value as text.
 */
public abstract class BrirabexKeyedDao extends BaseDao<Brirabex, BrirabexId> {
    public abstract Object loadByIds(ArrayList list, Continuation continuation);

    public BrirabexKeyedDao(String table, RoomDatabase db) {
        super(table, db);
    }

    @Override
    public final Object keyOf(BrirabexId entity) {
        BrirabexId id = (BrirabexId) entity;
        Intrinsics.checkNotNullParameter(id, "id");
        StringBuilder sb = new StringBuilder();
        sb.append(id.getId());
        return sb.toString();
    }
}
