/*
 * Keeps the state of ActivityProductDao.replaceAllForProductWith while it is suspended: the DAO
 * and entity list it saves, the value handed back on resume, and a label marking where execution
 * continues.
 */
package app.data.dao;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.List;

/** Continuation for ActivityProductDao.replaceAllForProductWith. */
@DebugMetadata(f = "OfferingOrderDao.kt", l = {41, 42}, m = "replaceAllForProductWith$suspendImpl", c = "com.pelsarix.pelsarix.data.dao.OfferingOrderDao")
public final class ReplaceAllForProductContinuation extends ContinuationImpl {
    public ActivityProductDao savedDao;
    public List entities;
    public Object result;
    public int label;
    public final ActivityProductDao dao;

    public ReplaceAllForProductContinuation(final ActivityProductDao dao, final Continuation<? super ReplaceAllForProductContinuation> $completion) {
        super((Continuation) $completion);
        this.dao = dao;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        // The sign bit of label is set before re-entry. Both argument slots are null here, which
        // leaves this object's fields as the only record of the saved DAO and entities.
        this.label |= Integer.MIN_VALUE;
        return ActivityProductDao.replaceAllForProductWith(this.dao, null, null, this);
    }
}
