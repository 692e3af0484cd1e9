/*
 * A zero-argument action that resets the releases pager and requests an append, the same steps as
 * ReleasesRefreshAction. It returns Unit, so it can serve as a Function0.
 */
package app.releases;

import app.product.Page;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import pagination.PagedAsyncList;

public final class ReleasesReloadAction implements Function0<Object> {
    public final ReleasesViewModel viewModel;

    public ReleasesReloadAction(ReleasesViewModel releasesViewModel) {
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
