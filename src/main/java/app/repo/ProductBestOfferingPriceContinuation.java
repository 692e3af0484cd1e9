/*
 * A continuation for ProductRepo.findSortKey that holds only result, label and the repository.
 * Each resume re-enters findSortKey through invokeSuspend.
 */
package app.repo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Resumption state for findSortKey, which has a single suspension point.
 */
@DebugMetadata(c = "com.pelsarix.pelsarix.repo.ProductRepo", f = "ProductRepo.kt", l = {196}, m = "getBestOfferingPriceForProduct")
public final class ProductBestOfferingPriceContinuation extends ContinuationImpl {
    public Object result;
    public final ProductRepo this$0;
    public int label;

    public ProductBestOfferingPriceContinuation(ProductRepo productRepo, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = productRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set here tells findSortKey that the call is a resumption. Its return value
        // or suspension marker is passed through.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.findSortKey(null, this);
    }
}
