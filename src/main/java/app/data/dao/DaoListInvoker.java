/*
 * Defers an upsert until invoked with a Continuation, choosing DAO and payload type by kind: 0
 * upserts a List of Brirabex, 1 upserts a single Product through ProductDaoImpl2, and any other
 * kind upserts a List of ProductExtra. The dao and items passed to the constructor must match the
 * kind, otherwise the casts in invoke fail with ClassCastException.
 */
package app.data.dao;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import app.product.Product;

import java.util.List;

public final class DaoListInvoker implements Function1 {
    public final BaseDao dao;
    public final Object items;
    public final int kind;

    public DaoListInvoker(BaseDao baseDao, Object obj, int i) {
        this.kind = i;
        this.dao = baseDao;
        this.items = obj;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Continuation continuation = (Continuation) obj;
        switch (i) {
            case 0:
                BrirabexDaoImpl brirabexDaoImpl = (BrirabexDaoImpl) this.dao;
                brirabexDaoImpl.getClass();
                return BaseDao.upsertItems(brirabexDaoImpl, (List) this.items, continuation);
            case 1:
                ProductDaoImpl2 productUpsertDao = (ProductDaoImpl2) this.dao;
                productUpsertDao.getClass();
                return BaseDao.upsertItem(productUpsertDao, (Product) this.items, continuation);
            default:
                ProductExtraDaoImpl productExtraDaoImpl = (ProductExtraDaoImpl) this.dao;
                productExtraDaoImpl.getClass();
                return BaseDao.upsertItems(productExtraDaoImpl, (List) this.items, continuation);
        }
    }
}
