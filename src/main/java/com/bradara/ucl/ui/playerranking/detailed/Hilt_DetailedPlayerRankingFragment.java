/*
 * Base class that gives a DetailedPlayerRankingFragment a wrapped Context and injects its members
 * once on attach. Both onAttach overloads call ensureContextWrapper, which builds the wrapper
 * lazily, and then inject, which the injected flag limits to a single run. getContext hands out
 * that same wrapper. onGetLayoutInflater clones the inflater into a fresh wrapper, so inflated
 * views get a wrapped context too.
 */
package com.bradara.ucl.ui.playerranking.detailed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bradara.ucl.ui.base.ComposeScreenFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_DetailedPlayerRankingFragment extends ComposeScreenFragment {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Set from FragmentGetContextFix when the wrapper is built. While it is false and the host
   * context is null, getContext returns null.
   */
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
    // A second attach must come from the same Activity as the existing wrapper; with no wrapper
    // yet, the check passes.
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
    if (!injected) {
      injected = true;
      ((DetailedPlayerRankingFragment_GeneratedInjector) generatedComponent())
          .injectDetailedPlayerRankingFragment((DetailedPlayerRankingFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater i = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is made on each call rather than reusing contextWrapper.
    return i.cloneInContext(new ViewComponentManager.FragmentContextWrapper(i, this));
  }
}
