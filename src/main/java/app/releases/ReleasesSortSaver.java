/*
 * A coroutine step that persists each emitted LayoutMode through settingsRepo.setPrefMode. Like
 * ReleasesSortCollector, invoke hands the value to create, which keeps it in L$0 on a new
 * instance. invokeSuspend rethrows any failed result before saving, and it never suspends.
 */
package app.releases;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.pelsarix.pelsarix.ui.home.releases.VmReleases$4", f = "VmReleases.kt", l = {}, m = "invokeSuspend")
public final class ReleasesSortSaver extends SuspendLambda implements Function2 {
    public Object L$0;
    public final ReleasesViewModel this$0;

    public ReleasesSortSaver(ReleasesViewModel releasesViewModel, Continuation<? super ReleasesSortSaver> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = releasesViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ReleasesSortSaver releasesSortSaver = new ReleasesSortSaver(this.this$0, (Continuation) continuation);
        releasesSortSaver.L$0 = obj;
        return (Continuation<Unit>) (Continuation) releasesSortSaver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReleasesSortSaver) (Object) create((LayoutMode) obj, (Continuation<?>) (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A value of another type fails the cast in invoke before it reaches this save.
        this.this$0.settingsRepo.setPrefMode((LayoutMode) this.L$0);
        return Unit.INSTANCE;
    }
}
