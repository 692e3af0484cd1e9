package app.data.dao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Lets delegate.loadRetailers be passed as a Function1; the result is always Unit.
 */
public final class ChangeForwarder implements Function1<v.d_2, Unit> {
    public final BrirabexDao delegate;

    public ChangeForwarder(final BrirabexDao delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Unit invoke(final v.d_2 changes) {
        delegate.loadRetailers(changes);
        return Unit.INSTANCE;
    }
}
