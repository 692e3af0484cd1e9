/*
 * Implements a Flow whose collection strategy is picked by an integer mode, with the source kept
 * as a plain Object and cast per mode. Mode 0 wraps the collector in BrandFilterFlow and always
 * reports suspension. Mode 1 builds a c8.q_2 block and a c8.p_2 from the caller's continuation and
 * context, then passes both to i1_2.m. Other modes wrap the collector in ChunkMapCollector.
 */
package app.search;

import pagination.ChunkMapCollector;
import b8.c0;

import com.onesignal.i1_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowDispatcher implements Flow {
    /**
     * Its runtime type must match the mode: c0 for 0, b8.l_2 for 1 and b8.d_2 otherwise, or the
     * cast throws ClassCastException.
     */
    public final Object source;
    public final int mode;

    public FlowDispatcher(int mode, Object source) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch(mode){
            case 0:{
                BrandFilterFlow flowCollector = new BrandFilterFlow<>(collector);
                ((c0)source).a(flowCollector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 1:{
                c8.q_2 block = new c8.q_2((b8.l_2)source, collector, null);
                c8.p_2 scopeCoroutine = new c8.p_2<>(continuation, continuation.getContext());
                Object result = i1_2.m(scopeCoroutine, scopeCoroutine, block);
                return (result == CoroutineSingletons.COROUTINE_SUSPENDED)? result: Unit.INSTANCE;
            }
            default:{
                ChunkMapCollector collect = new ChunkMapCollector<>(collector);
                Object collectResult = ((b8.d_2)source).a(collect, continuation);
                return collectResult == CoroutineSingletons.COROUTINE_SUSPENDED? collectResult: Unit.INSTANCE;
            }
        }
    }
}
