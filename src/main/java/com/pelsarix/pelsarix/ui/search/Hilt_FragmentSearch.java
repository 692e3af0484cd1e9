/*
 * Base fragment that wires dependency injection into FragmentSearch. A lazily built component
 * manager supplies the injector, and the attach callbacks wrap the host context and then inject.
 * O0 and P0 both call initContextWrapper and then inject, so whichever runs first does the work
 * and the guards turn later calls into no-ops. F and b1 hand out a context and an inflater wrapped
 * in FragmentContextWrapper tied to this fragment.
 */
package com.pelsarix.pelsarix.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.v;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import brimeza.l.i;
import brimeza.l.l0;
import brimeza.search.FragmentSearchInjector;

public abstract class Hilt_FragmentSearch extends Fragment implements brimeza.il.d {
  /**
   * Built on the first B call under componentManagerLock; volatile so the double-checked read
   * outside the lock sees a fully published instance.
   */
  public volatile dagger.hilt.android.internal.managers.a componentManager;

  public ContextWrapper componentContext;

  public boolean injected;
  public final Object componentManagerLock = new Object();

  /**
   * Set before the injector call, so a second attach callback does not inject twice.
   */
  public boolean injectedSetup = false;

  public Hilt_FragmentSearch() {
  }

  public Hilt_FragmentSearch(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public Context F() {
    // Before attach, with no base context and no injection, returns null rather than building a
    // wrapper around null.
    if (super.F() == null && !injected) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  @Override
  public final dagger.hilt.android.internal.managers.a B() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public dagger.hilt.android.internal.managers.a createComponentManager() {
    return new dagger.hilt.android.internal.managers.a(this);
  }

  public final void initContextWrapper() {
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.F(), this);
      injected = brimeza.tk.a.a(super.F());
    }
  }

  @i
  @l0
  @Override
  public void O0(Activity activity) {
    C0 = true;
    // Fails when an existing wrapper was built for a different Activity, which happens if the
    // fragment is reattached elsewhere.
    brimeza.il.f.d(componentContext == null || dagger.hilt.android.internal.managers.a.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  public void inject() {
    if (!injectedSetup) {
      injectedSetup = true;
      ((FragmentSearchInjector) g()).injectFragmentSearch(
          (FragmentSearch) this);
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
    LayoutInflater baseInflater = R(savedInstanceState);
    return baseInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(baseInflater, this));
  }

  @Override
  public final Object g() {
    // inject casts this component object to FragmentSearchInjector.
    return B().g();
  }

  @Override
  public v.b k() {
    return brimeza.yk.a.b(this, super.k());
  }
}
