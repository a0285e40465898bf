/*
 * Hilt layer between BaseFragment and PlayerDetailFragment. Either onAttach overload attaches
 * through the superclass, creates the FragmentContextWrapper if it is absent, then calls inject,
 * which passes this fragment to injectPlayerDetailFragment only while componentInjected is false.
 * getContext returns the cached wrapper, while onGetLayoutInflater wraps each inflater it returns
 * in a fresh one.
 */
package com.bradara.android.core.ui.player;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.android.core.ui.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PlayerDetailFragment extends BaseFragment {
  /**
   * Cached context wrapper; it stays null until ensureContextWrapper first runs, after which
   * getContext returns this same instance.
   */
  public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;

  /**
   * Flipped to true before injection, so inject is idempotent across repeated attach callbacks.
   */
  public boolean componentInjected;

  /**
   * Snapshot of FragmentGetContextFix taken when the wrapper is built.
   */
  public boolean contextFixApplied;

  public final void ensureContextWrapper() {
    if (fragmentContextWrapper == null) {
      fragmentContextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixEnabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = fragmentContextWrapper;
    // Passes when no wrapper exists yet or the wrapper's activity is the one being attached;
    // otherwise the condition is false.
    Preconditions.a(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public final Context getContext() {
    // Returns null when detached if the fix flag was captured as true; otherwise the cached
    // wrapper is still returned.
    if (super.getContext() == null && contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return fragmentContextWrapper;
  }

  @Override
  @NonNull
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final void inject() {
    if (!componentInjected) {
      componentInjected = true;
      ((PlayerDetailFragment_GeneratedInjector) generatedComponent()).injectPlayerDetailFragment((PlayerDetailFragment) this);
    }
  }
}
