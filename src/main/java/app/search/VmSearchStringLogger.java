/*
 * Suspend step that writes a debug log line naming the query string a pager is starting with.
 * create stores the string in a fresh instance and invoke runs it immediately. Nothing suspends,
 * and no view-model state is read or changed.
 */
package app.search;

import continuation.Continuation;
import coroutines.impl.DebugMetadata;
import coroutines.impl.SuspendLambda;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import logging.ErrorLogger;
import stdlib.ResultKt;
import stdlib.Unit;
import strings.StringFormatter;

/* compiled from: VmSearch.kt */
@DebugMetadata(c = "com.pelsarix.pelsarix.ui.home.search.VmSearch$8", f = "VmSearch.kt", l = {}, m = "invokeSuspend")
public final class VmSearchStringLogger extends SuspendLambda implements Function2 {
    public Object input;

    // arity is the parameter count handed to the SuspendLambda base; create always passes 2.
    public VmSearchStringLogger(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override // coroutines.impl.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        VmSearchStringLogger vmSearchStringLogger = new VmSearchStringLogger(2, continuation);
        vmSearchStringLogger.input = obj;
        return (Continuation<Unit>) (Continuation) vmSearchStringLogger;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((VmSearchStringLogger) (Object) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutines.impl.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown before logging.
        ResultKt.throwOnFailure(obj);
        String str = (String) this.input;
        // A blank query is still logged, with only whitespace after the prefix.
        ErrorLogger.INSTANCE.debug(StringFormatter.concat("Starting pager with string ", str));
        return Unit.INSTANCE;
    }
}
