/*
 * Coroutine body that calls clearAll on the view model's db and finishes with Unit. invoke builds
 * a fresh instance bound to the given continuation through create and runs its body at once.
 * Because the body never suspends, the whole clear completes within that one call.
 */
package app.ui.settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.pelsarix.pelsarix.ui.settings.VmSettings$clearBeforeMarketChange$2", f = "VmSettings.kt", l = {}, m = "invokeSuspend")
public final class ClearBeforeMarketChangeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsViewModel viewModel;

    public ClearBeforeMarketChangeCoroutine(SettingsViewModel settingsViewModel, Continuation<? super ClearBeforeMarketChangeCoroutine> continuation) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, (Continuation) continuation);
        this.viewModel = settingsViewModel;
    }

    // Builds an instance with no continuation; create copies its view model into the instance that
    // actually runs.
    public ClearBeforeMarketChangeCoroutine(SettingsViewModel settingsViewModel) {
        this(settingsViewModel, null);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearBeforeMarketChangeCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ClearBeforeMarketChangeCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so clearAll does not run in that
        // case.
        ResultKt.throwOnFailure(obj);
        this.viewModel.db.clearAll();
        return Unit.INSTANCE;
    }
}
