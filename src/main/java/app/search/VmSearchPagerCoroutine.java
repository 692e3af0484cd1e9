/*
 * Suspend step that runs with new filter selections and restarts the view model's paged product
 * list: it resets the list, then requests an append. The selections themselves are never read, and
 * create does not even keep them; only the fact that this step runs matters. It completes without
 * suspending and returns Unit.
 */
package app.search;

import com.pelsarix.pelsarix.ui.home.search.FilterSelections;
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
@DebugMetadata(c = "com.pelsarix.pelsarix.ui.home.search.VmSearch$7", f = "VmSearch.kt", l = {}, m = "invokeSuspend")
public final class VmSearchPagerCoroutine extends SuspendLambda implements Function2 {
    public final VmSearch viewModel;

    public VmSearchPagerCoroutine(VmSearch vmSearch, Continuation<? super VmSearchPagerCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = vmSearch;
    }

    @Override // coroutines.impl.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new VmSearchPagerCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((VmSearchPagerCoroutine) (Object) create((FilterSelections) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutines.impl.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown before the list is touched.
        ResultKt.throwOnFailure(obj);
        PagedAsyncList<String, Page> pagedAsyncList = this.viewModel.pagedList;
        // Reset comes before the append; otherwise the new request would extend the results loaded
        // under the previous filters.
        pagedAsyncList.reset();
        pagedAsyncList.requestAppend();
        return Unit.INSTANCE;
    }
}
