/*
 * Forwards collection of a wrapped source Flow to a downstream collector, choosing the strategy by
 * the mode fixed at construction. Mode 0 casts the source to c0 and hands it a SortTypeFlow
 * wrapper around the collector. Any other mode wraps the collector in b8.H_2 and collects the
 * source directly.
 */
package app.search;

import b8.c0;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowAdapter implements Flow {
    public final int mode;
    public final Flow source;

    public FlowAdapter(Flow source, int mode) {
        this.mode = mode;
        this.source = source;
    }


    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch(mode){
            default:{
                b8.H_2 flowCollector = new b8.H_2<>(collector);
                Object collectResult = source.collect(flowCollector, continuation);
                // A suspended collection passes the suspension marker back unchanged so the caller
                // resumes later; otherwise completion is reported as Unit.
                return collectResult == CoroutineSingletons.COROUTINE_SUSPENDED? collectResult: Unit.INSTANCE;
            }
            case 0: {
                SortTypeFlow flowCollector = new SortTypeFlow<>(collector);
                ((c0)source).a(flowCollector, continuation);
                // Mode 0 reports suspension whatever the c0 call returned.
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
    }
}
