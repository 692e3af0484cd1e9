/*
 * Suspend lambda that decides, from the item list and the prepend and append load states, whether
 * the empty-list message should be shown. invoke copies its three inputs into a fresh instance and
 * returns invokeSuspend's Boolean at once, without suspending. Example: no items, prepend Loaded
 * and append Failed give true, while no items with append Loading give false.
 */
package app.releases;

import java.util.List;
import pagination.LoadState;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.pelsarix.pelsarix.ui.home.releases.VmReleases$showNoContentMessage$1", f = "VmReleases.kt", l = {}, m = "invokeSuspend")
public final class NoContentMessageFlow extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    public List items;
    public LoadState prependState;
    public LoadState appendState;

    public NoContentMessageFlow(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object items, Object prepend, Object append, Object continuation) {
        // Arity 4 counts the three inputs plus the continuation.
        NoContentMessageFlow lambda = new NoContentMessageFlow(4, (kotlin.coroutines.Continuation) continuation);
        lambda.items = (List) items;
        lambda.prependState = (LoadState) prepend;
        lambda.appendState = (LoadState) append;
        return lambda.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumption result before reading the inputs.
        kotlin.ResultKt.throwOnFailure(result);
        // True only with no items and neither end Loading. A failure at either end still counts, so
        // the message can appear after a failed load.
        return this.items.isEmpty() && !(this.prependState instanceof LoadState.Loading) && !(this.appendState instanceof LoadState.Loading);
    }
}
