/*
 * A zero-argument action that resets the releases pager and then requests an append. This is the
 * same pair that ClickDispatcher id 0 and ReleasesReloadAction perform. It returns Unit.
 */
package app.releases;

import app.product.Page;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import pagination.PagedAsyncList;

public final class ReleasesRefreshAction implements Function0<Object> {
    public final ReleasesViewModel viewModel;

    public ReleasesRefreshAction(ReleasesViewModel releasesViewModel) {
        this.viewModel = releasesViewModel;
    }

    @Override
    public final Object invoke() {
        PagedAsyncList<ReleasePage, Page> pagedAsyncList = this.viewModel.productPager;
        pagedAsyncList.reset();
        pagedAsyncList.requestAppend();
        return Unit.INSTANCE;
    }
}
