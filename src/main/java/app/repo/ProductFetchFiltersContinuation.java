/*
 * A continuation for ProductRepo.fetchAvailableFilters, which takes only the continuation, so just
 * result, label and the repository are stored.
 */
package app.repo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * The debug annotation links this class to the fetchAvailableFilters method of the product
 * repository source for coroutine debugging.
 */
@DebugMetadata(c = "com.pelsarix.pelsarix.repo.ProductRepo", f = "ProductRepo.kt", l = {199}, m = "fetchAvailableFilters")
public final class ProductFetchFiltersContinuation extends ContinuationImpl {
    public Object result;
    public final ProductRepo this$0;
    public int label;

    public ProductFetchFiltersContinuation(ProductRepo productRepo, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = productRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags a resumption in label's sign bit before calling fetchAvailableFilters again.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchAvailableFilters(this);
    }
}
