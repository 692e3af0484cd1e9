/*
 * Suspend step that runs with a new query string and restarts the view model's paged product list:
 * it resets the list, then requests an append. The string itself is never read, and create does
 * not keep it; only the fact that this step runs matters. It completes without suspending and
 * returns Unit, just as the filter-driven restart does.
 */
package app.search;

import com.pelsarix.pelsarix.ui.home.search.VmSearch;

import app.product.Page;
import continuation.Continuation;
import coroutines.impl.DebugMetadata;
import coroutines.impl.SuspendLambda;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import pagination.PagedAsyncList;
import stdlib.ResultKt;
import stdlib.Unit;

/* compiled from: VmSearch.kt */
@DebugMetadata(c = "com.pelsarix.pelsarix.ui.home.search.VmSearch$9", f = "VmSearch.kt", l = {}, m = "invokeSuspend")
public final class VmSearchStringPagerCoroutine extends SuspendLambda implements Function2 {
    public final VmSearch viewModel;

    public VmSearchStringPagerCoroutine(VmSearch vmSearch, Continuation<? super VmSearchStringPagerCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = vmSearch;
    }

    @Override // coroutines.impl.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new VmSearchStringPagerCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((VmSearchStringPagerCoroutine) (Object) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutines.impl.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown before the list is touched.
        ResultKt.throwOnFailure(obj);
        PagedAsyncList<String, Page> pagedAsyncList = this.viewModel.pagedList;
        // Reset comes before the append; otherwise the new request would extend the results loaded
        // for the previous query.
        pagedAsyncList.reset();
        pagedAsyncList.requestAppend();
        return Unit.INSTANCE;
    }
}
