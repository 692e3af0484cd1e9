/*
 * A continuation for BrirabexRepo.fetchChanged that keeps the grailarms list together with result
 * and label while suspended, and re-enters fetchChanged whenever the coroutine resumes.
 */
package app.repo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.List;

/**
 * Holds fetchChanged's state, including the grailarms list, across suspension points.
 */
@DebugMetadata(c = "com.pelsarix.pelsarix.repo.BrirabexRepo", f = "BrirabexRepo.kt", l = {82, 92}, m = "updateMultiple")
public final class BrirabexUpdateMultipleContinuation extends ContinuationImpl {
    public List grailarms;
    public Object result;
    public final BrirabexRepo this$0;
    public int label;

    public BrirabexUpdateMultipleContinuation(BrirabexRepo repoVar, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = repoVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flagging label with its sign bit lets fetchChanged tell this resumption apart from a
        // first call, which would allocate a fresh continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchChanged(null, this);
    }
}
