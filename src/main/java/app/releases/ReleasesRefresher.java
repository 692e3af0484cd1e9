/*
 * A coroutine step that reloads the releases pager each time a ReleaseSortMode is emitted, by
 * resetting the pager and then requesting an append. The emitted mode is only type-checked in
 * invoke. Unlike the other collectors, create does not keep the mode, since invokeSuspend needs
 * only the view model.
 */
package app.releases;

import app.product.Page;
import app.product.ReleaseSortMode;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import pagination.PagedAsyncList;

@DebugMetadata(c = "com.pelsarix.pelsarix.ui.home.releases.VmReleases$5", f = "VmReleases.kt", l = {}, m = "invokeSuspend")
public final class ReleasesRefresher extends SuspendLambda implements Function2 {
    public final ReleasesViewModel this$0;

    public ReleasesRefresher(ReleasesViewModel releasesViewModel, Continuation<? super ReleasesRefresher> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = releasesViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReleasesRefresher(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReleasesRefresher) (Object) create((ReleaseSortMode) obj, (Continuation<?>) (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result before the pager is touched.
        ResultKt.throwOnFailure(obj);
        // The reset runs before the append request, the same order used by every reload path in
        // this package.
        PagedAsyncList<ReleasePage, Page> pagedAsyncList = this.this$0.productPager;
        pagedAsyncList.reset();
        pagedAsyncList.requestAppend();
        return Unit.INSTANCE;
    }
}
