/*
 * Holds the suspension state of SettingsViewModel.clearBeforeMarketChange: when the coroutine
 * resumes, it stores the result and re-enters that method with itself as the continuation.
 */
package app.ui.settings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.pelsarix.pelsarix.ui.settings.VmSettings", f = "VmSettings.kt", l = {67, 69}, m = "clearBeforeMarketChange")
public final class ClearBeforeMarketChangeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SettingsViewModel viewModel;

    public ClearBeforeMarketChangeContinuation(SettingsViewModel settingsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit marks the label as a resumption, while its low bits keep the
        // suspension point.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.clearBeforeMarketChange(this);
    }
}
