/*
 * Hilt layer between BaseFragment and ClubSquadFragment. Each onAttach overload lets the
 * superclass attach, builds the FragmentContextWrapper once and calls inject, which passes this
 * fragment to injectSquadFragment only the first time. getContext serves that cached wrapper.
 * onGetLayoutInflater clones the inflater into a new wrapper for inflated views.
 */
package com.bradara.android.core.ui.club.squad;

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

public abstract class Hilt_ClubSquadFragment extends BaseFragment {
  /**
   * Built lazily by ensureContextWrapper and kept for the instance's life; null before the first
   * attach or getContext call.
   */
  public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;

  /**
   * Guards inject so that repeated onAttach calls, from either overload, inject only once.
   */
  public boolean componentInjected;

  /**
   * Captured once, together with the wrapper; getContext reads it to decide whether a detached
   * fragment reports null.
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
    // The condition holds on first attach, or when the existing wrapper leads to the same
    // activity; a different host activity makes it false.
    Preconditions.a(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public final Context getContext() {
    // Once detached, this returns null if the fix flag was set when the wrapper was made; without
    // the flag it keeps returning the cached wrapper.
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
      ((ClubSquadFragment_GeneratedInjector) generatedComponent()).injectSquadFragment((ClubSquadFragment) this);
    }
  }
}
