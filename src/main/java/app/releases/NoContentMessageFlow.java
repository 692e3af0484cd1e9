package app.releases;

import java.util.List;
import pagination.LoadState;

/**
 * Decides whether to show the no-content message from the items and both load states.
 */
@w6.e_2(c = "com.pelsarix.pelsarix.ui.home.releases.VmReleases$showNoContentMessage$1", f = "VmReleases.kt", l = {}, m = "invokeSuspend")
public final class NoContentMessageFlow extends w6.h_2 implements D6.r_2 {
    public List items;
    public LoadState prependState;
    public LoadState appendState;

    public NoContentMessageFlow(int arity, u6.f_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object o(Object items, Object prepend, Object append, Object continuation) {
        NoContentMessageFlow lambda = new NoContentMessageFlow(4, (u6.f_2) continuation);
        lambda.items = (List) items;
        lambda.prependState = (LoadState) prepend;
        lambda.appendState = (LoadState) append;
        return lambda.u(p6.r_2.a);
    }

    @Override
    public final Object u(Object result) {
        v6.a_2 coroutineSingletons = v6.a_2.COROUTINE_SUSPENDED;
        p6.l_2.b(result);
        // True only with no items and neither end Loading. An Error at either end still counts, so
        // the message can appear after a failed load.
        return this.items.isEmpty() && !(this.prependState instanceof LoadState.Loading) && !(this.appendState instanceof LoadState.Loading);
    }
}
