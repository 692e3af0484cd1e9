package app.data.dao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.collection.LongSparseArray;

/**
 * Passes its argument, cast to d_2, to BrirabexDao.loadProductImages and returns Unit. Any other
 * argument type throws ClassCastException.
 */
public final class FavoriteChangeHandler implements Function1 {
    public final BrirabexDao handler;

    public FavoriteChangeHandler(BrirabexDao handler) {
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object obj) {
        LongSparseArray p1 = (LongSparseArray) obj;
        this.handler.loadProductImages(p1);
        return Unit.INSTANCE;
    }
}
