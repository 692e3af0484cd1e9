/*
 * Holds the suspended state of ProductDetailViewModel.fetchUpdate, with the resume point in label
 * and the resumed value in result, and re-enters fetchUpdate with itself whenever it is resumed.
 */
package app.productdetail;

import coroutines.impl.ContextContinuation;
import coroutines.impl.DebugMetadata;

@DebugMetadata(c = "com.pelsarix.pelsarix.ui.product.VmProductDetail", f = "VmProductDetail.kt", l = 44, m = "fetchUpdate")
public final class FetchUpdateContinuation extends ContextContinuation {
    /**
     * Resume point inside fetchUpdate; invokeSuspend sets its sign bit.
     */
    public int label;
    public Object result;
    public final ProductDetailViewModel viewModel;

    public FetchUpdateContinuation(ProductDetailViewModel viewModel, ContextContinuation contextContinuation) {
        super(contextContinuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering fetchUpdate.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.fetchUpdate(this);
    }
}
