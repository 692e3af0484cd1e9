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
     * Acts on the state captured at bind time: NotLoading runs refresh, Error runs retry, Loading
     * does nothing.
     */
    @Override
    public final void onClick(View view) {
        if (this.state instanceof LoadState.NotLoading) {
            D6.a_2<p6.r_2> function0 = this.loadStateItem.refresh;
            // A null callback is skipped rather than called.
            if (function0 != null) {
                function0.c();
            }
        } else if (Objects.equals(this.state, LoadState.Loading.INSTANCE)) {
            // nothing to do while loading
        } else {
            // Any other LoadState kind throws.
            if (!(this.state instanceof LoadState.Error)) {
                throw new p6.h_2();
            }
            D6.a_2<p6.r_2> retry = this.loadStateItem.retry;
            if (retry != null) {
                retry.c();
            }
        }
    }
}
