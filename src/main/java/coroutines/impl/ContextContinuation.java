/*
 * Extends BaseContinuationImpl with a coroutine context and a cached intercepted continuation. The
 * context is passed in or taken from the completion, and getContext requires it to be non-null.
 * releaseIntercepted gives the cached continuation back to the context's ContinuationInterceptor,
 * then sets the field to CompletedContinuation.INSTANCE.
 */
package coroutines.impl;

import kotlin.jvm.internal.Intrinsics;

import coroutines.Continuation;
import coroutines.ContinuationInterceptor;
import coroutines.CoroutineContext;

public abstract class ContextContinuation extends BaseContinuationImpl {
    public final CoroutineContext _context;
    /**
     * Nothing is released while this is null or points to this continuation itself.
     */
    public transient Continuation<Object> intercepted;

    public ContextContinuation(Continuation<Object> completion, CoroutineContext context) {
        super(completion);
        this._context = context;
    }

    public ContextContinuation(Continuation<Object> completion) {
        // With a null completion the context is null, so getContext throws on first use.
        this(completion, completion != null ? completion.getContext() : null);
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext coroutineContext = this._context;
        Intrinsics.checkNotNull(coroutineContext);
        return coroutineContext;
    }

    @Override
    public void releaseIntercepted() {
        Continuation<Object> intercepted = this.intercepted;
        if (intercepted != null && intercepted != this) {
            CoroutineContext.Element element = getContext().get(ContinuationInterceptor.Key.q);
            Intrinsics.checkNotNull(element);
            ((ContinuationInterceptor) element).releaseInterceptedContinuation(intercepted);
        }
        // Set even when nothing was handed back to the interceptor.
        this.intercepted = CompletedContinuation.INSTANCE;
    }
}
