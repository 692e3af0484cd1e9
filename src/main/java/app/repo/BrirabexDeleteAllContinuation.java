/*
 * A continuation for BrirabexRepo.refreshAll with no saved locals. result receives the value the
 * suspended call resumes with, label holds the state, and this$0 is the repository to call back
 * into.
 */
package app.repo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Holds the state of a suspended refreshAll so the call can resume from label.
 */
@DebugMetadata(c = "com.pelsarix.pelsarix.repo.BrirabexRepo", f = "BrirabexRepo.kt", l = {130, 131, 132}, m = "deleteAll")
public final class BrirabexDeleteAllContinuation extends ContinuationImpl {
    public Object result;
    public final BrirabexRepo this$0;
    public int label;

    public BrirabexDeleteAllContinuation(BrirabexRepo repoVar, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = repoVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit so refreshAll sees a resumption and reuses this object instead of
        // starting over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshAll(this);
    }
}
