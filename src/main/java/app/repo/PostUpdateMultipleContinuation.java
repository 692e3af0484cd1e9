/*
 * A continuation for PostRepo.syncStale that keeps the posts list plus result and label while
 * suspended, and re-enters syncStale on each resume.
 */
package app.repo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.List;

/**
 * Holds PostRepo.syncStale's posts list across suspension points.
 */
@DebugMetadata(c = "com.pelsarix.pelsarix.repo.PostRepo", f = "PostRepo.kt", l = {61, 71}, m = "updateMultiple")
public final class PostUpdateMultipleContinuation extends ContinuationImpl {
    public List posts;
    public Object result;
    public final PostRepo this$0;
    public int label;

    public PostUpdateMultipleContinuation(PostRepo postRepo, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = postRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // label's sign bit marks this as a resumption, so syncStale reuses this object rather than
        // allocating a new continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncStale(null, this);
    }
}
