package app.data.dao;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import app.product.Brirabex;
import app.product.ProductExtra;

/**
 * Defers a single-item upsert until invoked with a continuation. Kind 0 expects a BrirabexDaoImpl
 * with a Brirabex, and any other kind expects a ProductExtraDaoImpl with a ProductExtra. A
 * mismatch fails with ClassCastException.
 */
public final class DaoInvoker implements Function1 {
    public final BaseDao dao;
    public final Object item;
    public final int kind;

    public DaoInvoker(BaseDao baseDao, Object obj, int i) {
        this.kind = i;
        this.dao = baseDao;
        this.item = obj;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Continuation continuation = (Continuation) obj;
        switch (i) {
            case 0:
                BrirabexDaoImpl brirabexDaoImpl = (BrirabexDaoImpl) this.dao;
                brirabexDaoImpl.getClass();
                return BaseDao.upsertItem(brirabexDaoImpl, (Brirabex) this.item, continuation);
            default:
                ProductExtraDaoImpl productExtraDaoImpl = (ProductExtraDaoImpl) this.dao;
                productExtraDaoImpl.getClass();
                return BaseDao.upsertItem(productExtraDaoImpl, (ProductExtra) this.item, continuation);
        }
    }
}
