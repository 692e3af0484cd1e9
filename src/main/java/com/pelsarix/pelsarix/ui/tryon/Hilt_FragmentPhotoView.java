/*
 * Base for FragmentPhotoView that injects its dependencies on attach and wraps its context. O0 and
 * P0 each call initContextWrapper and then inject; the null check and the injectedSetup flag make
 * only the first call do work. F returns the wrapped context once a base context exists, and b1
 * clones the inflater from FragmentBase into the same wrapper type.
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
import brimeza.tryon.FragmentPhotoViewInjector;

public abstract class Hilt_FragmentPhotoView extends FragmentBase {
  public ContextWrapper componentContext;

  public boolean injected;

  /**
   * Set before the injector call, so repeated attach callbacks inject only once.
   */
  public boolean injectedSetup = false;

  public Hilt_FragmentPhotoView(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public Context F() {
    if (super.F() == null && !injected) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  private void initContextWrapper() {
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.F(), this);
      // Records brimeza.tk.a.a for the base context; F relies on it to decide whether to return
      // null when the base context is null.
      injected = brimeza.tk.a.a(super.F());
    }
  }

  @i
  @l0
  @Override
  public void O0(Activity activity) {
    super.O0(activity);
    // Rejects a second attach to a different Activity, since componentContext would still point at
    // the old one.
    f.d(componentContext == null || dagger.hilt.android.internal.managers.a.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public void inject() {
    if (!injectedSetup) {
      injectedSetup = true;
      ((FragmentPhotoViewInjector) g()).injectFragmentPhotoView(
          (FragmentPhotoView) this);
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
