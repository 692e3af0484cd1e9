/*
 * Suspend step that takes a pair of filter selections and query text and posts to the view model's
 * noFilters registry whether the search is completely unfiltered. It never suspends. create builds
 * a fresh instance holding the pair, invoke runs it at once, and the flag is posted before Unit is
 * returned.
 */
package app.search;

import com.pelsarix.pelsarix.ui.home.search.FilterSelections;
import com.pelsarix.pelsarix.ui.home.search.VmSearch;

import continuation.Continuation;
import coroutines.impl.DebugMetadata;
import coroutines.impl.SuspendLambda;
import events.ListenerRegistry;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import stdlib.Pair;
import stdlib.ResultKt;
import stdlib.Unit;
import text.StringTrimmer;

/* compiled from: VmSearch.kt */
@DebugMetadata(c = "com.pelsarix.pelsarix.ui.home.search.VmSearch$5", f = "VmSearch.kt", l = {}, m = "invokeSuspend")
public final class VmSearchFiltersEmptyCollector extends SuspendLambda implements Function2 {
    // The pair given to create; each invocation gets its own instance, so inputs from different
    // calls stay separate.
    public Object input;
    public final VmSearch viewModel;

    public VmSearchFiltersEmptyCollector(VmSearch vmSearch, Continuation<? super VmSearchFiltersEmptyCollector> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = vmSearch;
    }

    @Override // coroutines.impl.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        VmSearchFiltersEmptyCollector vmSearchFiltersEmptyCollector = new VmSearchFiltersEmptyCollector(this.viewModel, (Continuation) continuation);
        vmSearchFiltersEmptyCollector.input = obj;
        return (Continuation<Unit>) (Continuation) vmSearchFiltersEmptyCollector;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((VmSearchFiltersEmptyCollector) (Object) create((Pair) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutines.impl.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown before any work is done.
        ResultKt.throwOnFailure(obj);
        Pair pair = (Pair) this.input;
        ListenerRegistry<Boolean> listenerRegistry = this.viewModel.noFilters;
        FilterSelections filterSelections = (FilterSelections) pair.first;
        boolean z = true;
        // True only when all six selections are null and the text is blank. For example, nothing
        // selected with a query of three spaces posts true, while a query "shoes" or any set price
        // posts false.
        if (!(filterSelections.sale == null && filterSelections.brand == null && filterSelections.model == null && filterSelections.color == null && filterSelections.size == null && filterSelections.price == null && StringTrimmer.isBlank((CharSequence) pair.second))) {
            z = false;
        }
        listenerRegistry.post(Boolean.valueOf(z));
        return Unit.INSTANCE;
    }
}
