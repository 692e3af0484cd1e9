package com.pelsarix.pelsarix.ui.home.host;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import homehost.HomeHostCallback;

import l0.g_2;

public abstract class Hilt_FragmentHomeHost extends g_2 implements
        GeneratedComponentManager<Object> {
    public f6.f_2 componentContext;
    public boolean contextReady;
    /**
     * volatile, so a thread that sees it non-null outside the lock also sees a fully constructed
     * manager. componentLock guards its single creation.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_FragmentHomeHost() {
        super();
    }

    public Hilt_FragmentHomeHost(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void B(Activity activity) {
        super.B(activity);
        f6.f_2 componentContext = this.componentContext;
        // The field is copied to a local before initComponentContext fills it, so the check sees
        // the state from before this attach. Null passes; otherwise the activities must be the
        // same instance.
        Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            ((HomeHostCallback) generatedComponent()).onHomeHostReady((FragmentHomeHost) this);
        }
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            ((HomeHostCallback) generatedComponent()).onHomeHostReady((FragmentHomeHost) this);
        }
    }

    @Override
    public final LayoutInflater I(Bundle savedInstanceState) {
        LayoutInflater inflater = super.I(savedInstanceState);
        return inflater.cloneInContext(new f6.f_2(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The unlocked test skips the lock once the manager exists, and
        // the test inside the lock stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = new f6.f_2(super.i(), this);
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
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Returns the factory that Hilt's DefaultViewModelFactories builds for this fragment, with
        // the superclass's default factory passed in as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}
