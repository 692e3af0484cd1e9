package com.pelsarix.pelsarix.ui.home.favorites;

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

import homeinjection.FragmentFavoritesPageInjector;

import l0.g_2;

public abstract class Hilt_FragmentFavoritesPage extends g_2 implements GeneratedComponentManager<Object> {
    public f6.f_2 componentContext;
    public final Object componentLock = new Object();
    /**
     * It is volatile for the double-checked locking in generatedComponent, where the
     * unsynchronized first null test must see a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;
    public boolean usesBaseContext;

    public Hilt_FragmentFavoritesPage() {
        // Passes a fixed int to the g_2 constructor. This no-arg form is the only constructor.
        super(2131492919);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void B(Activity activity) {
        this.X = true;
        f6.f_2 componentContextWrapper = this.componentContext;
        // Passes on first use, when componentContext is still null. On repeat calls it passes only
        // when the wrapper's activity matches the one given.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FragmentFavoritesPageInjector) generatedComponent()).injectFragmentFavoritesPage((FragmentFavoritesPage) this);
    }

    @Override
    public final LayoutInflater I(Bundle bundle) {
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
            // i() relies on this flag to return the wrapper even when the inherited context is
            // null.
            this.usesBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.i());
        }
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        initContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FragmentFavoritesPageInjector) generatedComponent()).injectFragmentFavoritesPage((FragmentFavoritesPage) this);
    }

    @Override
    public final Context i() {
        if (super.i() == null && !this.usesBaseContext) {
            return null;
        }
        initContext();
        return this.componentContext;
    }
}
