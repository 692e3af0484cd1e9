/*
 * A continuation for BrirabexRepo.saveDetails whose typed fields keep a BrirabexDto, an
 * ActivityEntity and a Product alongside result and label, so each resume returns to saveDetails
 * holding all three.
 */
package app.repo;

import app.product.ActivityEntity;
import app.product.Product;
import com.pelsarix.pelsarix.api.dtos.BrirabexDto;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Holds saveDetails's dto, entity and product across its suspension points so it can continue from
 * label.
 */
@DebugMetadata(c = "com.pelsarix.pelsarix.repo.BrirabexRepo", f = "BrirabexRepo.kt", l = {43, 47, 48, 49, 52}, m = "upsert")
public final class BrirabexUpsertContinuation extends ContinuationImpl {
    public BrirabexDto dto;
    public ActivityEntity entity;
    public Product product;
    public Object result;
    public final BrirabexRepo this$0;
    public int label;

    public BrirabexUpsertContinuation(BrirabexRepo repoVar, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = repoVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the resumption in label's sign bit, then returns whatever saveDetails produces for
        // this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveDetails(null, this);
    }
}
