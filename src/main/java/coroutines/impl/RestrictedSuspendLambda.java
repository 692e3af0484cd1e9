/*
 * Base for suspend lambdas that may run only in EmptyCoroutineContext. The constructor rejects a
 * completion carrying any other context, getContext always returns the empty context, and the
 * arity is always 2. toString uses the reflection factory's lambda rendering when there is no
 * completion.
 */
package coroutines.impl;

import internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import internal.Reflection;

import coroutines.Continuation;
import coroutines.CoroutineContext;
import coroutines.EmptyCoroutineContext;

public abstract class RestrictedSuspendLambda extends BaseContinuationImpl implements FunctionBase<Object> {
    public final int arity;

    public RestrictedSuspendLambda(Continuation completion) {
        super(completion);
        // A null completion passes this check, so an instance can be built without a completion.
        if (completion != null && completion.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
        this.arity = 2;
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        // With no completion the lambda rendering is used; otherwise BaseContinuationImpl's
        // toString.
        if (this.completion == null) {
            String lambdaToString = Reflection.factory.renderLambdaToString(this);
            Intrinsics.checkNotNullExpressionValue(lambdaToString, "renderLambdaToString(...)");
            return lambdaToString;
        }
        return super.toString();
    }
}
