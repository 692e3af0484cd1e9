/*
 * Base for Brirabex DAOs: it fixes the entity and id types of BaseDao, declares a bulk loadByIds
 * that takes a Continuation, and turns a BrirabexId into a string key built from getId().
 */
package app.data.dao;

import com.pelsarix.pelsarix.data.models.BrirabexId;
import coroutines.Continuation;
import identity.EntityIdentifier;
import app.product.Brirabex;
import room.Database;
import runtime.NullChecks;

import java.util.ArrayList;

public abstract class BrirabexKeyedDao extends BaseDao<Brirabex, BrirabexId> {
    public abstract Object loadByIds(ArrayList list, Continuation continuation);

    public BrirabexKeyedDao(String table, Database db) {
        super(table, db);
    }

    @Override
    public final Object keyOf(EntityIdentifier entity) {
        BrirabexId id = (BrirabexId) entity;
        NullChecks.checkNotNullParameter(id, "id");
        StringBuilder sb = new StringBuilder();
        sb.append(id.getId());
        return sb.toString();
    }
}
