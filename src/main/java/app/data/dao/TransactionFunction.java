/*
 * Adapts BaseDao.upsertItems to a one-argument function: the owner and list are fixed at
 * construction, and invoke treats its single argument as the coroutine continuation. The kind code
 * decides only which cast is applied to owner, and both branches pass the same items.
 */
package app.data.dao;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * Calls BaseDao.upsertAll with the stored items for the owner selected by its kind code:
 *   0: ActivityDaoImpl
 *   default: ProductImageDaoImpl
 */
public final class TransactionFunction implements Function1 {
    public final BaseDao owner;
    public final List items;

    /**
     * Any kind other than 0 casts owner to ProductImageDaoImpl, which throws ClassCastException
     * for any other owner.
     */
    public final int kind;

    public TransactionFunction(final BaseDao owner, final List items, final int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final Object invoke(final Object p1) {
        switch (kind) {
            case 0:
                return BaseDao.upsertItems((ActivityDaoImpl) owner, items, (Continuation) p1);
            default:
                return BaseDao.upsertItems((ProductImageDaoImpl) owner, items, (Continuation) p1);
        }
    }
}
