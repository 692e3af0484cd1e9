/*
 * Suspend step that writes a debug log line naming the filter selections a pager is starting with.
 * create stores the incoming FilterSelections in a fresh instance and invoke runs it immediately.
 * Nothing suspends, and no view-model state is read or changed.
 */
package app.search;

import com.pelsarix.pelsarix.ui.home.search.FilterSelections;

import continuation.Continuation;
import coroutines.impl.DebugMetadata;
import coroutines.impl.SuspendLambda;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import logging.ErrorLogger;
import stdlib.ResultKt;
import stdlib.Unit;

/* compiled from: VmSearch.kt */
@DebugMetadata(c = "com.pelsarix.pelsarix.ui.home.search.VmSearch$6", f = "VmSearch.kt", l = {}, m = "invokeSuspend")
public final class VmSearchFiltersLogger extends SuspendLambda implements Function2 {
    public Object input;

    // arity is the parameter count handed to the SuspendLambda base; create always passes 2.
    public VmSearchFiltersLogger(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override // coroutines.impl.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        VmSearchFiltersLogger vmSearchFiltersLogger = new VmSearchFiltersLogger(2, continuation);
        vmSearchFiltersLogger.input = obj;
        return (Continuation<Unit>) (Continuation) vmSearchFiltersLogger;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((VmSearchFiltersLogger) (Object) create((FilterSelections) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutines.impl.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown before logging.
        ResultKt.throwOnFailure(obj);
        FilterSelections filterSelections = (FilterSelections) this.input;
        // The selections are rendered through their toString, so the log shows whatever that
        // method prints.
        ErrorLogger.INSTANCE.debug("Starting pager with filters " + filterSelections);
        return Unit.INSTANCE;
    }
}
