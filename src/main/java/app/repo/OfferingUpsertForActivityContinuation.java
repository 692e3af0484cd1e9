/*
 * A continuation for OfferingRepo.saveOfferingsWithRetailers that keeps an EntityIdentifier, an
 * untyped source object and the offerings list beside result and label between suspensions.
 */
package app.repo;

import identity.EntityIdentifier;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.List;

/**
 * Holds the activity, source and offerings for saveOfferingsWithRetailers across suspension
 * points.
 */
@DebugMetadata(c = "com.pelsarix.pelsarix.repo.OfferingRepo", f = "OfferingRepo.kt", l = {40, 43, 44}, m = "upsertOfferingsForActivity")
public final class OfferingUpsertForActivityContinuation extends ContinuationImpl {
    public EntityIdentifier activity;
    public Object source;
    public List offerings;
    public Object result;
    public final OfferingRepo this$0;
    public int label;

    public OfferingUpsertForActivityContinuation(OfferingRepo offeringRepo, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = offeringRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // After label's sign bit is set, this object goes back to saveOfferingsWithRetailers with
        // null for each of its three other parameters, and the method's return is handed up
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveOfferingsWithRetailers(null, null, null, this);
    }
}
