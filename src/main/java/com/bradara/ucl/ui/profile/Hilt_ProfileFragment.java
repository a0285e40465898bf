/*
 * Wraps the ProfileFragment's context and injects the fragment's members once it attaches. Each
 * onAttach overload calls ensureContextWrapper and then inject, and contextWrapper plus the two
 * flags are the state these share. getContext and the attach path use the same contextWrapper.
 * onGetLayoutInflater builds a separate wrapper around the inflater on every call.
 */
package com.bradara.ucl.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bradara.ucl.ui.base.ComposeScreenFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ProfileFragment extends ComposeScreenFragment {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextFixApplied = false;

  public boolean injected = false;

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  /**
   * Builds the wrapper only once and reads the flag here, so before the first build getContext
   * returns null whenever the host context is null.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context parentContext = super.getContext();
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(parentContext, this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Rejects reattaching to another Activity while the wrapper from an earlier attach still
    // exists.
    Preconditions.a(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public final void inject() {
    // The cast to ProfileFragment throws ClassCastException if a different subclass extends this
    // class.
    if (!injected) {
      injected = true;
      ((ProfileFragment_GeneratedInjector) generatedComponent()).injectProfileFragment((ProfileFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater i = super.onGetLayoutInflater(savedInstanceState);
    return i.cloneInContext(new ViewComponentManager.FragmentContextWrapper(i, this));
  }
}
