/*
 * A continuation for BrirabexRepo.fetchBrirabex. Besides the dto, it keeps the resumed value in
 * result and the state in label, and invokeSuspend is how execution re-enters fetchBrirabex.
 */
package app.repo;

import com.pelsarix.pelsarix.api.dtos.BrirabexDto;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Holds fetchBrirabex's state, including dto, across suspension points.
 */
@DebugMetadata(c = "com.pelsarix.pelsarix.repo.BrirabexRepo", f = "BrirabexRepo.kt", l = {56, 59, 60}, m = "fetch")
public final class BrirabexFetchContinuation extends ContinuationImpl {
    public BrirabexDto dto;
    public Object result;
    public final BrirabexRepo this$0;
    public int label;

    public BrirabexFetchContinuation(BrirabexRepo repoVar, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = repoVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption. Whatever fetchBrirabex returns, either a value or the
        // suspension marker, goes straight back to the caller.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchBrirabex(null, this);
    }
}
