package app.releases;

import java.util.List;
import pagination.LoadState;

/**
 * Wraps the item list in two load-state rows, one for the prepend state above and one for the
 * append state below.
 */
@w6.e_2(c = "com.pelsarix.pelsarix.ui.home.releases.VmReleases$calendarFlow$1", f = "VmReleases.kt", l = {}, m = "invokeSuspend")
public final class CalendarFlowMapper extends w6.h_2 implements D6.r_2 {
    public final ReleasesViewModel viewModel;
    public List items;
    public LoadState prependState;
    public LoadState appendState;

    public CalendarFlowMapper(ReleasesViewModel releasesViewModel, u6.f_2<? super CalendarFlowMapper> continuation) {
        super(4, (u6.f_2) continuation);
        this.viewModel = releasesViewModel;
    }

    @Override
    public final Object o(Object items, Object prepend, Object append, Object continuation) {
        // Each call builds a new instance, so every emission keeps its own items and states in its
        // own fields.
        CalendarFlowMapper mapper = new CalendarFlowMapper(this.viewModel, (u6.f_2) continuation);
        mapper.items = (List) items;
        mapper.prependState = (LoadState) prepend;
        mapper.appendState = (LoadState) append;
        return mapper.u(p6.r_2.a);
    }

    @Override
    public final Object u(Object result) {
        v6.a_2 coroutineSingletons = v6.a_2.COROUTINE_SUSPENDED;
        p6.l_2.b(result);
        List items = this.items;
        LoadState prependState = this.prependState;
        LoadState appendState = this.appendState;

        // An empty list returns q6.t_2.q with no load-state rows, so nothing is shown until items
        // arrive.
        if (items.isEmpty()) {
            return q6.t_2.q;
        }
        r6.b_2 builder = CoroutineLauncher.createListBuilder();
        ReleasesViewModel viewModel = this.viewModel;
        // load state rows around the items: -2 on top, -1 at the bottom
        builder.add(new ReleaseItem.LoadStateItem(-2, prependState, new ReleasesRefreshAction(viewModel), new ReleasesLoadAction(viewModel)));
        builder.addAll(items);
        // The two rows need different ids because the adapter uses getItemId as the stable id.
        builder.add(new ReleaseItem.LoadStateItem(-1, appendState, new ReleasesReloadAction(viewModel), new ReleasesUpdateAction(viewModel)));
        return CoroutineLauncher.build(builder);
    }
}
