/*
 * Base for ArBoxFrag that sets up injection when the fragment attaches. O0 and P0 both create the
 * context wrapper once and call inject, which runs the ArBoxFragInjector only the first time. F
 * returns that wrapper after attach, and b1 clones the FragmentBase inflater so inflated views see
 * the wrapped context.
 */
package com.pelsarix.pelsarix.ui.tryon.unboxing;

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
import brimeza.tk.a;
import brimeza.unboxing.ArBoxFragInjector;

public abstract class Hilt_ArBoxFrag extends FragmentBase {
  public ContextWrapper componentContext;

  public boolean injected;

  public boolean injectedSetup = false;

  public Hilt_ArBoxFrag(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public Context F() {
    // Returns null before attach when neither a base context nor injection exists, avoiding a
    // wrapper around null.
    if (super.F() == null && !injected) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  private void initContextWrapper() {
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.F(), this);
      injected = a.a(super.F());
    }
  }

  @i
  @l0
  @Override
  public void O0(Activity activity) {
    super.O0(activity);
    // Fails fast when a retained fragment is attached to a new Activity while still holding the
    // old wrapper.
    f.d(componentContext == null || dagger.hilt.android.internal.managers.a.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public void inject() {
    // Guards against injecting twice, since both attach callbacks reach this method.
    if (!injectedSetup) {
      injectedSetup = true;
      ((ArBoxFragInjector) g()).injectArBoxFrag(
          (ArBoxFrag) this);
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
