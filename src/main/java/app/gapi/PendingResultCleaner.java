package app.gapi;

import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Keeps a strong reference to the result, so the result lives at least as long as this guard.
 */
public final class PendingResultCleaner {
    public final BasePendingResult holder;

    public PendingResultCleaner(BasePendingResult result) {
        this.holder = result;
    }

    // Releases the held result once this guard is collected.
    @Override // java.lang.Object
    public final void finalize() throws Throwable {
        BasePendingResult.h(this.holder.f);
        super.finalize();
    }
}
