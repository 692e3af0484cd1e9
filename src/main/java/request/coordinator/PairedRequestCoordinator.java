/*
 * Runs a thumb request and a full request as one Request for its parent, and acts as the
 * RequestCoordinator both children report to. Every read or change of state except isEquivalentTo
 * happens under the shared lock. isRunning, isComplete and isCleared read thumbState alone, while
 * fullState only decides whether full is begun, paused or cleared. thumb and full must be assigned
 * before begin, clear, pause or isAnyRequestComplete, which dereference both without checks.
 */
package request.coordinator;

public final class PairedRequestCoordinator implements RequestCoordinator, Request {

    public final Object lock;
    public final RequestCoordinator parent;

    /**
     * Both start at 3, the value clear restores and isCleared checks; begin writes 1, pause writes
     * 2, onRequestFailed writes 4 and onRequestSuccess writes 5.
     */
    public int thumbState = 3;
    public int fullState = 3;

    /**
     * Volatile so that isEquivalentTo, which reads them without the lock, sees the latest
     * assignment.
     */
    public volatile ThumbRequest thumb;
    public volatile Request full;
    public boolean isStarting;

    public PairedRequestCoordinator(Object obj, RequestCoordinator requestCoordinator) {
        this.lock = obj;
        this.parent = requestCoordinator;
    }

    @Override
    public final boolean isAnyRequestComplete() {
        boolean z;
        synchronized (this.lock) {
            z = this.full.isAnyRequestComplete() || this.thumb.isAnyRequestComplete();
        }
        return z;
    }

    @Override
    public final RequestCoordinator getRoot() {
        RequestCoordinator root;
        synchronized (this.lock) {
            RequestCoordinator requestCoordinator = this.parent;
            root = requestCoordinator != null ? requestCoordinator.getRoot() : this;
        }
        return root;
    }

    @Override
    public final boolean canSetImage(Request request) {
        boolean z;
        synchronized (this.lock) {
            z = true;
            RequestCoordinator requestCoordinator = this.parent;
            // Only the thumb may set an image, and only when the parent allows it and thumbState
            // is not 2, the value pause writes.
            if (requestCoordinator != null && !requestCoordinator.canSetImage(this)) {
                z = false;
            } else if (!request.equals(this.thumb) || this.thumbState == 2) {
                z = false;
            }
        }
        return z;
    }

    @Override
    public final void clear() {
        synchronized (this.lock) {
            this.isStarting = false;
            this.thumbState = 3;
            this.fullState = 3;
            this.full.clear();
            this.thumb.clear();
        }
    }

    @Override
    public final void onRequestSuccess(Request request) {
        synchronized (this.lock) {
            // A success from the thumb is forwarded to the parent; a success from any other
            // request is treated as full's and only marked 5.
            if (request.equals(this.thumb)) {
                this.thumbState = 5;
                RequestCoordinator requestCoordinator = this.parent;
                if (requestCoordinator != null) {
                    requestCoordinator.onRequestSuccess(this);
                }
            } else {
                this.fullState = 5;
            }
        }
    }

    @Override
    public final boolean isCleared() {
        boolean z;
        synchronized (this.lock) {
            z = this.thumbState == 3;
        }
        return z;
    }

    @Override
    public final boolean isEquivalentTo(Request request) {
        if (!(request instanceof PairedRequestCoordinator)) {
            return false;
        }
        PairedRequestCoordinator pairedRequestCoordinator = (PairedRequestCoordinator) request;
        ThumbRequest thumbRequest = this.thumb;
        if (thumbRequest == null) {
            if (pairedRequestCoordinator.thumb != null) {
                return false;
            }
        } else if (!thumbRequest.isEquivalentTo(pairedRequestCoordinator.thumb)) {
            return false;
        }
        Request request2 = this.full;
        return request2 == null ? pairedRequestCoordinator.full == null : request2.isEquivalentTo(pairedRequestCoordinator.full);
    }

    @Override
    public final boolean canNotifyRequest(Request request) {
        boolean z;
        synchronized (this.lock) {
            RequestCoordinator requestCoordinator = this.parent;
            // The thumb may always notify if the parent allows; any other request may not once
            // thumbState is 4.
            z = (requestCoordinator == null || requestCoordinator.canNotifyRequest(this)) && (request.equals(this.thumb) || this.thumbState != 4);
        }
        return z;
    }

    @Override
    public final void pause() {
        synchronized (this.lock) {
            // Children whose state RequestStates.isComplete accepts keep that state and are not
            // paused.
            if (!RequestStates.isComplete(this.fullState)) {
                this.fullState = 2;
                this.full.pause();
            }
            if (!RequestStates.isComplete(this.thumbState)) {
                this.thumbState = 2;
                this.thumb.pause();
            }
        }
    }

    @Override
    public final void begin() {
        synchronized (this.lock) {
            this.isStarting = true;
            try {
                // full is begun before the thumb, unless thumbState is 4 or full already holds 1;
                // the thumb is begun only if it does not already hold 1.
                if (this.thumbState != 4 && this.fullState != 1) {
                    this.fullState = 1;
                    this.full.begin();
                }
                // clear() resets isStarting, so if full.begin() calls back into clear() on this
                // thread, the thumb is not begun; this works because the lock is reentrant. The
                // finally block resets isStarting even when a child throws.
                if (this.isStarting && this.thumbState != 1) {
                    this.thumbState = 1;
                    this.thumb.begin();
                }
            } finally {
                this.isStarting = false;
            }
        }
    }

    @Override
    public final boolean isRunning() {
        boolean z;
        synchronized (this.lock) {
            z = this.thumbState == 1;
        }
        return z;
    }

    @Override
    public final boolean canNotifyStatusChanged(Request request) {
        boolean z;
        synchronized (this.lock) {
            RequestCoordinator requestCoordinator = this.parent;
            // Status changes are passed on only for the thumb, and only while neither child
            // reports complete.
            z = (requestCoordinator == null || requestCoordinator.canNotifyStatusChanged(this)) && request.equals(this.thumb) && !isAnyRequestComplete();
        }
        return z;
    }

    @Override
    public final boolean isComplete() {
        boolean z;
        synchronized (this.lock) {
            z = this.thumbState == 4;
        }
        return z;
    }

    @Override
    public final void onRequestFailed(Request request) {
        synchronized (this.lock) {
            // Any failure not from full counts as the thumb's: the thumb is marked 4, the failure
            // is forwarded to the parent, and full is cleared unless its state is already
            // complete.
            if (!request.equals(this.full)) {
                this.thumbState = 4;
                RequestCoordinator requestCoordinator = this.parent;
                if (requestCoordinator != null) {
                    requestCoordinator.onRequestFailed(this);
                }
                if (!RequestStates.isComplete(this.fullState)) {
                    this.full.clear();
                }
            } else {
                this.fullState = 4;
            }
        }
    }
}
