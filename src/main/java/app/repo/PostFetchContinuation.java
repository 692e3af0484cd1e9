/*
 * A continuation for PostRepo.fetchPost. Along with the dto, it records the resumed value in
 * result and the state in label for the next entry.
 */
package app.repo;

import com.pelsarix.pelsarix.api.dtos.PostDto;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Holds PostRepo.fetchPost's dto across suspension points so it can continue from label.
 */
@DebugMetadata(c = "com.pelsarix.pelsarix.repo.PostRepo", f = "PostRepo.kt", l = {35, 38, 39}, m = "fetch")
public final class PostFetchContinuation extends ContinuationImpl {
    public PostDto dto;
    public Object result;
    public final PostRepo this$0;
    public int label;

    public PostFetchContinuation(PostRepo repoVar, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = repoVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit lets fetchPost recognise the resumption. Whatever it returns, a
        // value or the suspension marker, is returned here.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchPost(null, this);
    }
}
