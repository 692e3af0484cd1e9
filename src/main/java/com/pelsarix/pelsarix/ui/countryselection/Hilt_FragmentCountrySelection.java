package com.pelsarix.pelsarix.ui.countryselection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.pelsarix.pelsarix.ui.FragmentBase;

import country.ui.CountrySelectionListener;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_FragmentCountrySelection extends FragmentBase {
    public boolean injected2 = false;
    public ContextWrapper componentContext2;
    public boolean usesBaseContext2;

    public Hilt_FragmentCountrySelection(int layoutId) {
        super(layoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        // The inherited attach runs first; this class then keeps its own wrapper and flag,
        // separate from the parent's.
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentContext2;
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext2();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void inject() {
        if (this.injected2) {
            return;
        }
        // Set before injecting, so the two attach callbacks, which both call inject, inject only
        // once.
        this.injected2 = true;
        ((CountrySelectionListener) generatedComponent()).onCountrySelected((FragmentCountrySelection) this);
    }

    public final void initContext2() {
        if (this.componentContext2 == null) {
            this.componentContext2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.usesBaseContext2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext2();
        inject();
    }

    @Override
    public final Context getContext() {
        // Null before attach unless usesBaseContext2 was set; otherwise this class's own wrapper
        // is returned.
        if (super.getContext() == null && !this.usesBaseContext2) {
            return null;
        }
        initContext2();
        return this.componentContext2;
    }
}
