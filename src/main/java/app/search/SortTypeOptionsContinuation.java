/*
 * Builds the sort choices as a three-argument suspend lambda that takes filter options and the
 * selected sort type and returns one FilterItem per SortType entry. An item is marked when its
 * sort equals the selected one. invoke copies both arguments into a fresh instance and runs
 * invokeSuspend at once. The body has no suspension point, so the list comes back directly rather
 * than the suspension marker.
 */
package app.search;

import app.ui.filter.FilterItem;
import com.pelsarix.pelsarix.ui.home.search.Filter;
import com.pelsarix.pelsarix.ui.home.search.FilterOptions;
import com.pelsarix.pelsarix.ui.home.search.SortType;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;
import java.util.List;

@DebugMetadata(
        c = "com.pelsarix.pelsarix.ui.home.search.VmSearch$sortTypeOptions$2",
        f = "VmSearch.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SortTypeOptionsContinuation extends SuspendLambda implements Function3<FilterOptions, SortType, Continuation<? super List<FilterItem>>, Object> {

    // Set by invoke; invokeSuspend touches it only through getClass, which throws
    // NullPointerException when it is null.
    public FilterOptions searchVm;
    public SortType selectedSort;

    public SortTypeOptionsContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(FilterOptions searchVm, SortType selectedSort, Continuation<? super List<FilterItem>> continuation1) {
        // Each call gets its own instance, so captured arguments are never shared between
        // invocations; arity 3 matches Function3.
        SortTypeOptionsContinuation func2 = new SortTypeOptionsContinuation(3, continuation1);
        func2.searchVm = searchVm;
        func2.selectedSort = selectedSort;
        return func2.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FilterOptions searchVm = this.searchVm;
        SortType selectedSort = this.selectedSort;
        searchVm.getClass();
        // A null selection fails here, with the parameter reported as "selected".
        Intrinsics.checkNotNullParameter(selectedSort, "selected");
        Iterable<SortType> covertTypes = SortType.getEntries();
        // Presizes to the entry count when the iterable is a collection, else to 10.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(covertTypes, 10));

        for(SortType type : covertTypes){
            arrayList.add(new Filter.Sort(type));
        }

        ArrayList<Filter.Sort> backings = arrayList;
        ArrayList filterItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(backings, 10));

        for(Filter.Sort sort : backings){
            // Comparison is by reference. For example, with three entries and the second selected,
            // the flags come out as false, true, false.
            filterItems.add(new FilterItem(sort, sort.sort == selectedSort));
        }

        return filterItems;
    }
}
