/* Alias: E6.H_2 is the first commit's name for kotlinx.coroutines.flow.FlowKt (R8-merged statics):
 * m = distinctUntilChanged. */
package E6;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class H_2 {
    private H_2() {
    }

    public static <T> Flow<T> m(Flow<T> flow) {
        return FlowKt.distinctUntilChanged(flow);
    }
}
