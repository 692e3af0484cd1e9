/*
 * A continuation for BannerRepo.fetchBanner, which takes no argument but the continuation, so only
 * result, label and the repository are kept.
 */
package app.repo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Holds the state of a suspended fetchBanner so the call can resume from label.
 */
@DebugMetadata(c = "com.pelsarix.pelsarix.repo.BannerRepo", f = "BannerRepo.kt", l = {17, 21, 22, 25}, m = "fetchActiveBanner")
public final class FetchActiveBannerContinuation extends ContinuationImpl {
    public Object result;
    public final BannerRepo this$0;
    public int label;

    public FetchActiveBannerContinuation(BannerRepo repoVal, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = repoVal;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label signals a resumption. fetchBanner is then called again with this
        // object, and its return is passed up.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchBanner(this);
    }
}
