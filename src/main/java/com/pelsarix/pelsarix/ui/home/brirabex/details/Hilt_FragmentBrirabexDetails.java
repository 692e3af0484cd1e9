package com.pelsarix.pelsarix.ui.home.brirabex.details;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import grailarmdetails.BrirabexDetailsCallback;

import com.pelsarix.pelsarix.ui.FragmentBase;

/**
 * Fragment base that wraps its host context once and runs onBrirabexDetailsReady at most once per
 * instance.
 */
public abstract class Hilt_FragmentBrirabexDetails extends FragmentBase {
    public f6.f_2 componentContext5;
    /**
     * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the host context, read once
     * when componentContext5 is first built. i() consults it only when super.i() returns null, to
     * choose between returning null and returning the wrapper.
     */
    public boolean contextReady;
    public boolean injected5 = false;

    public Hilt_FragmentBrirabexDetails(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void B(Activity activity) {
        super.B(activity);
        f6.f_2 componentContext5 = this.componentContext5;
        Preconditions.checkState(componentContext5 == null
                        || FragmentComponentManager.findActivity(componentContext5) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        initComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater I(Bundle savedInstanceState) {
        LayoutInflater inflater = super.I(savedInstanceState);
        return inflater.cloneInContext(
                new f6.f_2(inflater, this));
    }

    @Override
    public final void inject() {
        if (!injected5) {
            // The flag is raised before the callback runs. A later attach on this instance skips
            // onBrirabexDetailsReady, and so does a retry after the callback threw.
            injected5 = true;
            ((BrirabexDetailsCallback) generatedComponent()).onBrirabexDetailsReady((FragmentBrirabexDetails) this);
        }
    }

    public final void initComponentContext() {
        if (componentContext5 == null) {
            componentContext5 = new f6.f_2(super.i(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.i());
        }
    }

    @Override
    public final Context i() {
        // Without a host context the wrapper is only handed out when the flag allows it
        if (super.i() == null && !contextReady) {
            return null;
        }
        initComponentContext();
        return componentContext5;
    }
}
