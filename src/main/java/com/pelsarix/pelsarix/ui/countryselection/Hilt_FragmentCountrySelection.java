/*
 * Adds a second injection layer on top of FragmentBase. It keeps its own wrapper context, flag and
 * injected2 guard, and injects FragmentCountrySelection through FragmentCountrySelectionInjector
 * using the inherited generatedComponent. B and C first run the superclass version, then
 * initContext2 and inject.
 */
package com.pelsarix.pelsarix.ui.countryselection;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.pelsarix.pelsarix.ui.FragmentBase;

import countryinjection.FragmentCountrySelectionInjector;

public abstract class Hilt_FragmentCountrySelection extends FragmentBase {
    public boolean injected2 = false;
    public f6.f_2 componentContext2;
    public boolean usesBaseContext2;

    public Hilt_FragmentCountrySelection(int layoutId) {
        super(layoutId);
    }

    @Override
    public final void B(Activity activity) {
        super.B(activity);
        f6.f_2 componentContextWrapper = this.componentContext2;
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext2();
        inject();
    }

    @Override
    public final LayoutInflater I(Bundle bundle) {
        LayoutInflater inflater = super.I(bundle);
        return inflater.cloneInContext(new f6.f_2(inflater, this));
    }

    /**
     * This overrides the inherited inject, so any inherited call to inject reaches this body.
     * injected2 makes the second call from B or C return at once.
     */
    @Override
    public final void inject() {
        if (this.injected2) {
            return;
        }
        this.injected2 = true;
        ((FragmentCountrySelectionInjector) generatedComponent()).injectFragmentCountrySelection((FragmentCountrySelection) this);
    }

    public final void initContext2() {
        if (this.componentContext2 == null) {
            // The wrapper is built from whatever the superclass i() returns at first use. Later
            // calls keep this instance even if that value changes.
            this.componentContext2 = new f6.f_2(super.i(), this);
            this.usesBaseContext2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.i());
        }
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        initContext2();
        inject();
    }

    @Override
    public final Context i() {
        // Uses the same null rule as the superclass, but tests usesBaseContext2.
        if (super.i() == null && !this.usesBaseContext2) {
            return null;
        }
        initContext2();
        return this.componentContext2;
    }
}
