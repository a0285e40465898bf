/*
 * Turns the fragment subclass into a Hilt injection target by wrapping the host context and
 * injecting members during attach. Both onAttach overloads call ensureContextWrapper and then
 * inject, sharing the cached wrapper and the injected flag, so whichever overload runs first
 * builds the wrapper and does the injection, and the later one finds both done. getContext and
 * onGetLayoutInflater hand out wrapped contexts rather than the raw host context.
 */
package com.bradara.ucl.ui.uefatv;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bradara.ucl.ui.base.ComposeScreenFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_UefaTvFragment extends ComposeScreenFragment {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * True only when ensureContextWrapper found the get-context fix disabled; then getContext keeps
   * returning the cached wrapper after detach.
   */
  public boolean contextFixApplied;

  public boolean injected;

  public Hilt_UefaTvFragment() {
    contextFixApplied = false;
    injected = false;
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextFixApplied) {
      // Example: after detach super.getContext() is null, so with the flag false this returns
      // null, as the base class would.
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((UefaTvFragment_GeneratedInjector) generatedComponent()).injectUefaTvFragment((UefaTvFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    Preconditions.a(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
