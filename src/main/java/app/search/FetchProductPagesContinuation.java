/*
 * Holds the resumable state of a suspended VmSearch.fetchProductPages call. When resumed it
 * records the result, sets the sign bit of label, and calls fetchProductPages again with itself as
 * the continuation and null for the other two arguments. The fetch logic therefore stays in
 * VmSearch, and this object carries only what it needs between suspensions.
 */
package app.search;

import com.pelsarix.pelsarix.ui.home.search.VmSearch;

import coroutines.impl.ContextContinuation;
import coroutines.impl.DebugMetadata;

@DebugMetadata(c = "com.pelsarix.pelsarix.ui.home.search.VmSearch", f = "VmSearch.kt", l = 173, m = "fetchProductPages")
public final class FetchProductPagesContinuation extends ContextContinuation {
    public int label;
    public Object result;
    public final VmSearch viewModel;

    public FetchProductPagesContinuation(VmSearch vmSearch, ContextContinuation contextContinuation) {
        super(contextContinuation);
        this.viewModel = vmSearch;
    }

    @Override // coroutines.impl.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return VmSearch.fetchProductPages(this.viewModel, null, null, this);
    }
}
