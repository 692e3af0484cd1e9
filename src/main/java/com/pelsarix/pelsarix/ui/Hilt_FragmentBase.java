package com.pelsarix.pelsarix.ui;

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

import baseinjection.FragmentBaseInjector;

import l0.g_2;

public abstract class Hilt_FragmentBase extends g_2 implements GeneratedComponentManager<Object> {
    public f6.f_2 componentContext;
    public final Object componentLock = new Object();
    /**
     * It is volatile because the unsynchronized null test in generatedComponent must see a manager
     * fully built by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;
    public boolean usesBaseContext;

    public Hilt_FragmentBase() {
    }

    public Hilt_FragmentBase(int layoutId) {
        super(layoutId);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void B(Activity activity) {
        this.X = true;
        f6.f_2 componentContextWrapper = this.componentContext;
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public LayoutInflater I(Bundle bundle) {
        LayoutInflater inflater = super.I(bundle);
        return inflater.cloneInContext(new f6.f_2(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initContext() {
        if (this.componentContext == null) {
            this.componentContext = new f6.f_2(super.i(), this);
            // i() reads this flag to decide whether to return the wrapper while the inherited
            // context is null.
            this.usesBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.i());
        }
    }

    /**
     * This method is non-final and is called from both B and C, so a subclass override replaces
     * this body for both callers.
     */
    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FragmentBaseInjector) generatedComponent()).injectFragmentBase((FragmentBase) this);
    }

    @Override
    public void C(Context context) {
        super.C(context);
        initContext();
        inject();
    }

    @Override
    public Context i() {
        // Returns null only while the inherited context is null and usesBaseContext is false. In
        // every other case the wrapper is built if needed and returned.
        if (super.i() == null && !this.usesBaseContext) {
            return null;
        }
        initContext();
        return this.componentContext;
    }
}
