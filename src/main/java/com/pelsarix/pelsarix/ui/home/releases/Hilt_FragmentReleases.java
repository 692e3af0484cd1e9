package com.pelsarix.pelsarix.ui.home.releases;

import app.releases.ReleasesCallback;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.pelsarix.pelsarix.ui.FragmentBase;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Fragment base that wraps its host context once and runs onReleases at most once per instance.
 */
public abstract class Hilt_FragmentReleases extends FragmentBase {
    public ContextWrapper componentContext8;
    public boolean contextReady;
    public boolean injected8 = false;

    public Hilt_FragmentReleases(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check passes only when no wrapper exists yet or the wrapper was built for this same
        // activity, so a second attach to a different activity fails it.
        ContextWrapper componentContext8 = this.componentContext8;
        Preconditions.checkState(componentContext8 == null
                        || FragmentComponentManager.findActivity(componentContext8) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Every call wraps a fresh inflater; the wrapper is not cached.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void inject() {
        if (!injected8) {
            // The flag is set before the callback, so later attach calls skip it even if the
            // callback threw.
            injected8 = true;
            ((ReleasesCallback) generatedComponent()).onReleases((FragmentReleases) this);
        }
    }

    public final void initComponentContext() {
        if (componentContext8 == null) {
            // contextReady is computed once from the host context present at this moment and never
            // recomputed.
            componentContext8 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Without a host context the wrapper is only handed out when the flag allows it
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initComponentContext();
        return componentContext8;
    }
}
