/*
 * Adds a second injection layer on top of FragmentBase for FragmentFavorites, with its own wrapper
 * context, usesBaseContext3 flag and injected3 guard. B and C first run the superclass version,
 * then initContext3 and inject. inject reaches FragmentFavoritesInjector through the inherited
 * generatedComponent.
 */
package com.pelsarix.pelsarix.ui.home.favorites;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.pelsarix.pelsarix.ui.FragmentBase;

import homeinjection.FragmentFavoritesInjector;

public abstract class Hilt_FragmentFavorites extends FragmentBase {
    public boolean injected3 = false;
    public f6.f_2 componentContext3;
    public boolean usesBaseContext3;

    public Hilt_FragmentFavorites(int layoutId) {
        super(layoutId);
    }

    @Override
    public final void B(Activity activity) {
        super.B(activity);
        f6.f_2 componentContextWrapper = this.componentContext3;
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext3();
        inject();
    }

    @Override
    public final LayoutInflater I(Bundle bundle) {
        LayoutInflater inflater = super.I(bundle);
        return inflater.cloneInContext(new f6.f_2(inflater, this));
    }

    /**
     * This is a final override of the inherited inject, so inherited calls to inject land here
     * too. injected3 keeps injection to a single run, whichever of B, C or inherited code calls it
     * first.
     */
    @Override
    public final void inject() {
        if (this.injected3) {
            return;
        }
        this.injected3 = true;
        ((FragmentFavoritesInjector) generatedComponent()).injectFragmentFavorites((FragmentFavorites) this);
    }

    public final void initContext3() {
        if (this.componentContext3 == null) {
            // Captures the superclass i() value at first use, so later changes to that value are
            // not picked up.
            this.componentContext3 = new f6.f_2(super.i(), this);
            this.usesBaseContext3 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.i());
        }
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        initContext3();
        inject();
    }

    @Override
    public final Context i() {
        // Returns null only while the superclass context is null and usesBaseContext3 is false.
        if (super.i() == null && !this.usesBaseContext3) {
            return null;
        }
        initContext3();
        return this.componentContext3;
    }
}
