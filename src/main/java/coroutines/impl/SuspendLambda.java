/*
 * Base for suspend lambdas whose context comes from ContextContinuation. It reports the arity
 * passed to its constructor, and toString renders the lambda through the reflection factory when
 * there is no completion.
 */
package coroutines.impl;

import internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import internal.Reflection;

import coroutines.Continuation;

public abstract class SuspendLambda extends ContextContinuation implements FunctionBase<Object> {
    public final int arity;

    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        if (this.completion == null) {
            String lambdaToString = Reflection.factory.renderLambdaToString(this);
            Intrinsics.checkNotNullExpressionValue(lambdaToString, "renderLambdaToString(...)");
            return lambdaToString;
        }
        return super.toString();
    }
}
