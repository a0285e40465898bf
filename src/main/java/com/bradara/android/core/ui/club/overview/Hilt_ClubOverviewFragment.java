/*
 * Hilt base for ClubOverviewFragment, layered on BaseRefreshableListFragment, that builds a
 * FragmentContextWrapper on attach and then injects the fragment through the Hilt entry point.
 * Both onAttach overloads call the shared inject method, whose injected flag allows only one
 * injection per instance, and getContext and onGetLayoutInflater hand out wrapper contexts tied to
 * this fragment.
 */
package com.bradara.android.core.ui.club.overview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bradara.android.core.ui.base.BaseRefreshableListFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ClubOverviewFragment extends BaseRefreshableListFragment {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Flipped before injecting, so reattaching never runs the entry point a second time.
   */
  public boolean injected = false;

  public boolean contextFixApplied;

  @Override
  public final Context getContext() {
    // Once the fix flag is set, a detached fragment reports null. Otherwise the cached wrapper
    // outlives detach.
    if (super.getContext() == null && contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Preconditions.a is given the condition that no wrapper exists yet or that the existing
    // wrapper resolves to this same activity.
    Preconditions.a(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper per call gives inflated views a context that carries this fragment.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      // Read only when the wrapper is first built, so getContext keeps one behaviour for this
      // instance.
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixEnabled(super.getContext());
    }
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((ClubOverviewFragment_GeneratedInjector) generatedComponent()).inject((ClubOverviewFragment) this);
    }
  }
}
