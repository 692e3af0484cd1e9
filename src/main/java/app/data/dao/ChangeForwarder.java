/*
 * Adapts a BrirabexDao to a Kotlin one-argument function: each invoke hands the LongSparseArray
 * straight to loadRetailers and returns Unit.INSTANCE.
 */
package app.data.dao;

import androidx.collection.LongSparseArray;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChangeForwarder implements Function1<LongSparseArray, Unit> {
    public final BrirabexDao delegate;

    public ChangeForwarder(final BrirabexDao delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Unit invoke(final LongSparseArray changes) {
        delegate.loadRetailers(changes);
        return Unit.INSTANCE;
    }
}
