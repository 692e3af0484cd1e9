/*
 * Base for FragmentTryOn that injects dependencies when attached and wraps the host context. Both
 * attach callbacks, O0 and P0, build the wrapper and then inject; componentContext being non-null
 * and injectedSetup stop any repeat. F exposes the wrapped context once attached, and b1 rebuilds
 * the inflater from FragmentBase around a wrapper bound to this fragment.
 */
package com.pelsarix.pelsarix.ui.tryon;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.pelsarix.pelsarix.ui.FragmentBase;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import brimeza.il.f;
import brimeza.l.i;
import brimeza.l.l0;
import brimeza.tryon.FragmentTryOnInjector;

public abstract class Hilt_FragmentTryOn extends FragmentBase {
  public ContextWrapper componentContext;

  public boolean injected;

  public boolean injectedSetup = false;

  public Hilt_FragmentTryOn(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public Context F() {
    // With no base context and no prior injection, returns null instead of wrapping a null
    // context.
    if (super.F() == null && !injected) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  private void initContextWrapper() {
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.F(), this);
      injected = brimeza.tk.a.a(super.F());
    }
  }

  @i
  @l0
  @Override
  public void O0(Activity activity) {
    super.O0(activity);
    // Throws if the fragment attaches to a different Activity than the one its existing wrapper
    // was made for.
    f.d(componentContext == null || dagger.hilt.android.internal.managers.a.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public void inject() {
    if (!injectedSetup) {
      // Flipped before the cast and injector call, so the second of the two attach callbacks skips
      // injection.
      injectedSetup = true;
      ((FragmentTryOnInjector) g()).injectFragmentTryOn(
          (FragmentTryOn) this);
    }
  }

  @i
  @Override
  public void P0(Context context) {
    super.P0(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater b1(Bundle savedInstanceState) {
    // Make sure that the cloned inflater is updated with proper context
    LayoutInflater baseInflater = super.b1(savedInstanceState);
    return baseInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(baseInflater, this));
  }
}
