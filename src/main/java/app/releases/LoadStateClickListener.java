/*
 * Retry-button listener for a load-state row. It keeps the LoadState seen at bind time and the row
 * whose refresh and retry functions it calls, so a later state change only takes effect once the
 * adapter binds a new listener.
 */
package app.releases;

import android.view.View;

import java.util.Objects;
import pagination.LoadState;

public final class LoadStateClickListener implements View.OnClickListener {
    public final LoadState state;
    public final ReleaseItem.LoadStateItem loadStateItem;

    public LoadStateClickListener(LoadState loadState, ReleaseItem.LoadStateItem loadStateItem) {
        this.state = loadState;
        this.loadStateItem = loadStateItem;
    }

    /**
     * Acts on the state captured at bind time: Loaded runs refresh, Failed runs retry, Loading
     * does nothing.
     */
    @Override
    public final void onClick(View view) {
        if (this.state instanceof LoadState.Loaded) {
            kotlin.jvm.functions.Function0<kotlin.Unit> function0 = this.loadStateItem.refresh;
            // A row built with a null function clicks to nothing.
            if (function0 != null) {
                function0.invoke();
            }
        } else if (Objects.equals(this.state, LoadState.Loading.INSTANCE)) {
            // nothing to do while loading
        } else {
            // Any LoadState subtype other than Loaded, Loading and Failed throws
            // NoWhenBranchMatchedException.
            if (!(this.state instanceof LoadState.Failed)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            kotlin.jvm.functions.Function0<kotlin.Unit> retry = this.loadStateItem.retry;
            if (retry != null) {
                retry.invoke();
            }
        }
    }
}
