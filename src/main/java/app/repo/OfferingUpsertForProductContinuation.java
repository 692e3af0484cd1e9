/*
 * A continuation for OfferingRepo.saveOfferingsByProduct that keeps a ProductId and the offerings
 * list with result and label across suspensions.
 */
package app.repo;

import com.pelsarix.pelsarix.data.models.ProductId;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.List;

/**
 * Holds productId and offerings for saveOfferingsByProduct across suspension points.
 */
@DebugMetadata(c = "com.pelsarix.pelsarix.repo.OfferingRepo", f = "OfferingRepo.kt", l = {52, 55, 56}, m = "upsertOfferingsForProduct")
public final class OfferingUpsertForProductContinuation extends ContinuationImpl {
    public List offerings;
    public ProductId productId;
    public Object result;
    public final OfferingRepo this$0;
    public int label;

    public OfferingUpsertForProductContinuation(OfferingRepo offeringRepo, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = offeringRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks label as resumed via its sign bit, then calls saveOfferingsByProduct with null for
        // both other parameters and this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveOfferingsByProduct(null, null, this);
    }
}
