/*
 * A zero-argument action that asks the releases pager for a prepend without resetting it first,
 * and returns Unit.
 */
package app.releases;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReleasesLoadAction implements Function0<Object> {
    public final ReleasesViewModel viewModel;

    public ReleasesLoadAction(ReleasesViewModel releasesViewModel) {
        this.viewModel = releasesViewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.productPager.requestPrepend();
        return Unit.INSTANCE;
    }
}
