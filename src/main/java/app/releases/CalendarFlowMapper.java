/*
 * Suspend lambda that turns a list of release rows plus the prepend and append load states into
 * the list the adapter shows. Each invoke builds a fresh instance holding that call's three inputs
 * and runs invokeSuspend at once; the body has no suspension point. A non-empty list is framed by
 * a load-state row above and below, and each row is wired to view-model actions.
 */
package app.releases;

import java.util.List;
import pagination.LoadState;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.pelsarix.pelsarix.ui.home.releases.VmReleases$calendarFlow$1", f = "VmReleases.kt", l = {}, m = "invokeSuspend")
public final class CalendarFlowMapper extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    public final ReleasesViewModel viewModel;
    // Set on the per-call copy in invoke before invokeSuspend reads them; the instance made by the
    // constructor never has them filled.
    public List items;
    public LoadState prependState;
    public LoadState appendState;

    public CalendarFlowMapper(ReleasesViewModel releasesViewModel, kotlin.coroutines.Continuation<? super CalendarFlowMapper> continuation) {
        super(4, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = releasesViewModel;
    }

    @Override
    public final Object invoke(Object items, Object prepend, Object append, Object continuation) {
        // A new instance per call keeps one call's arguments from overwriting another's fields.
        CalendarFlowMapper mapper = new CalendarFlowMapper(this.viewModel, (kotlin.coroutines.Continuation) continuation);
        mapper.items = (List) items;
        mapper.prependState = (LoadState) prepend;
        mapper.appendState = (LoadState) append;
        return mapper.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any input is read.
        kotlin.ResultKt.throwOnFailure(result);
        List items = this.items;
        LoadState prependState = this.prependState;
        LoadState appendState = this.appendState;

        // An empty list returns an empty list with no load-state rows, so nothing is shown until items
        // arrive.
        if (items.isEmpty()) {
            return kotlin.collections.CollectionsKt.emptyList();
        }
        List builder = kotlin.collections.CollectionsKt.createListBuilder();
        ReleasesViewModel viewModel = this.viewModel;
        // load state rows around the items: -2 on top, -1 at the bottom
        builder.add(new ReleaseItem.LoadStateItem(-2, prependState, new ReleasesRefreshAction(viewModel), new ReleasesLoadAction(viewModel)));
        builder.addAll(items);
        builder.add(new ReleaseItem.LoadStateItem(-1, appendState, new ReleasesReloadAction(viewModel), new ReleasesUpdateAction(viewModel)));
        // build seals the builder into a read-only list, so the result can't be changed
        // afterwards.
        return kotlin.collections.CollectionsKt.build(builder);
    }
}
