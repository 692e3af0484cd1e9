/*
 * A continuation for ProductRepo.refreshStale that keeps the products list alongside result and
 * label, and re-enters refreshStale each time the coroutine resumes.
 */
package app.repo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.List;

/**
 * Holds the products list for ProductRepo.refreshStale across suspension points.
 */
@DebugMetadata(c = "com.pelsarix.pelsarix.repo.ProductRepo", f = "ProductRepo.kt", l = {139, 149}, m = "updateMultiple")
public final class ProductUpdateMultipleContinuation extends ContinuationImpl {
    public List products;
    public Object result;
    public final ProductRepo this$0;
    public int label;

    public ProductUpdateMultipleContinuation(ProductRepo productRepo, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = productRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting label's sign bit tells refreshStale to continue with this object instead of
        // starting anew. Its return is passed up unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshStale(null, this);
    }
}
