/*
 * A continuation for ProductRepo.fetchProduct that carries the productId, with the resumed value
 * in result and the state in label between suspensions.
 */
package app.repo;

import com.pelsarix.pelsarix.data.models.ProductId;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Holds the productId for ProductRepo.fetchProduct across suspension points.
 */
@DebugMetadata(c = "com.pelsarix.pelsarix.repo.ProductRepo", f = "ProductRepo.kt", l = {114, 117, 118}, m = "fetch")
public final class ProductFetchContinuation extends ContinuationImpl {
    public ProductId productId;
    public Object result;
    public final ProductRepo this$0;
    public int label;

    public ProductFetchContinuation(ProductRepo productRepo, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = productRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the resumption with label's sign bit and re-enters fetchProduct with this object,
        // returning its value or suspension marker unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchProduct(null, this);
    }
}
