/*
 * A coroutine step that writes each emitted ReleaseSortMode to settingsRepo through setSortMode.
 * Like ReleasesModeCollector, invoke passes the mode to create, which stores it in L$0 on a new
 * instance. invokeSuspend then reads it back and saves it without suspending.
 */
package app.releases;

import app.product.ReleaseSortMode;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.pelsarix.pelsarix.ui.home.releases.VmReleases$3", f = "VmReleases.kt", l = {}, m = "invokeSuspend")
public final class ReleasesModeSaver extends SuspendLambda implements Function2 {
    public Object L$0;
    public final ReleasesViewModel this$0;

    public ReleasesModeSaver(ReleasesViewModel releasesViewModel, Continuation<? super ReleasesModeSaver> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = releasesViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ReleasesModeSaver releasesModeSaver = new ReleasesModeSaver(this.this$0, (Continuation) continuation);
        releasesModeSaver.L$0 = obj;
        return (Continuation<Unit>) (Continuation) releasesModeSaver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReleasesModeSaver) (Object) create((ReleaseSortMode) obj, (Continuation<?>) (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // invoke already casts the value to ReleaseSortMode on entry, so a value of another type
        // fails there before reaching the save.
        this.this$0.settingsRepo.setSortMode((ReleaseSortMode) this.L$0);
        return Unit.INSTANCE;
    }
}
