/*
 * A base fragment that injects itself once when attached and exposes an f6.f_2 in place of its
 * host context. Each onAttach overload builds that context and then injects. getContext returns
 * the same object afterwards, and the layout inflater is cloned around a new f6.f_2.
 */
package com.pelsarix.pelsarix.ui.settings;

import dagger.hilt.internal.Preconditions;

import app.ui.settings.SettingsCallback;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.pelsarix.pelsarix.ui.FragmentBase;

public abstract class Hilt_FragmentSettings extends FragmentBase {
	public f6.f_2	 componentContext;
	public boolean	 usesHiltContext;
	public boolean	 injected;


	public Hilt_FragmentSettings(int contentLayoutId) {
		super(contentLayoutId);
		this.injected = false;
	}
	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		f6.f_2 componentContext = this.componentContext;
		// A second attach passes only if the activity found from the existing context is the one
		// now given; on a first attach nothing has been built, so the check always passes.
		Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
		LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
		// Views inflated through the clone receive an f6.f_2 built from the inflater and this
		// fragment.
		return layoutInflater.cloneInContext(new f6.f_2(layoutInflater, this));
	}

	@Override
	public final void inject() {
		// Guards against injecting twice when both attach overloads are called.
		if (!this.injected) {
			this.injected = true;
			((SettingsCallback) generatedComponent()).onClearRequested((FragmentSettings) this);
		}
	}

	public final void initComponentContext() {
		// Created only on the first call and reused afterwards.
		if (this.componentContext == null) {
			this.componentContext = new f6.f_2(super.getContext(), this);
			this.usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final Context getContext() {
		// Returns null without a host context unless usesHiltContext was set; otherwise it creates
		// the context if needed and returns it.
		if (super.getContext() == null && !usesHiltContext) {
			return null;
		}
		initComponentContext();
		return this.componentContext;
	}

}
