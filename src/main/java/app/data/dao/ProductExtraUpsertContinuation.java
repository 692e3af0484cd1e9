/*
 * Holds the suspended state of ProductExtraDao.upsert between suspension points. The fields keep
 * the values upsert needs after resuming, and label records where to continue, so each resume goes
 * back through invokeSuspend into upsert.
 */
package app.data.dao;

import kotlin.coroutines.Continuation;

import com.pelsarix.pelsarix.data.models.ProductId;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.pelsarix.pelsarix.data.dao.ProductExtraDao", f = "ProductExtraDao.kt", l = { 28, 28 }, m = "upsert")
public final class ProductExtraUpsertContinuation extends ContinuationImpl
{
    public ProductId productId;

    public ProductExtraDao productExtraDao;
    public Function1 entity;

    public Object result;
    public int label;

    public final ProductExtraDao dao;

    public ProductExtraUpsertContinuation(final ProductExtraDao dao, final Continuation continuation) {
        super(continuation);
        this.dao = dao;
    }

    // Flags the continuation as resumed and re-enters the suspending upsert
    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        // The null arguments are not what upsert works with on resume; it reads its state from
        // this continuation's fields.
        return dao.upsert(null, null, this);
    }
}
