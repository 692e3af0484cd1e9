/*
 * A zero-argument action that requests an append from the releases pager without a reset first,
 * unlike ReleasesRefreshAction. It returns Unit.
 */
package app.releases;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReleasesUpdateAction implements Function0<Object> {
    public final ReleasesViewModel viewModel;

    public ReleasesUpdateAction(ReleasesViewModel releasesViewModel) {
        this.viewModel = releasesViewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.productPager.requestAppend();
        return Unit.INSTANCE;
    }
}
