/*
 * Hilt base class for StandingsDetailComposeFragment that supplies a wrapped context and performs
 * one-time injection when attached. Both onAttach overloads call initializeContext, which lazily
 * creates the wrapper and records the get-context flag. Both then call inject, which hands this
 * fragment to the generated injector obtained from generatedComponent(). getContext and
 * onGetLayoutInflater return contexts wrapped around this fragment.
 */
package com.bradara.ucl.ui.standingsDetail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bradara.ucl.ui.base.ComposeScreenFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_StandingsDetailComposeFragment extends ComposeScreenFragment {
  public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;

  public boolean disableGetContextFix = false;

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Returns null while the base context is missing. The flag can only be true after
    // initializeContext has run, in which case the cached wrapper is returned instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeContext();
    return fragmentContextWrapper;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = fragmentContextWrapper;
    // With no wrapper yet, the check passes; otherwise the wrapper must belong to the activity now
    // attaching.
    boolean isWrapperForThisActivity = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
    Preconditions.checkState(isWrapperForThisActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  public final void initializeContext() {
    if (fragmentContextWrapper == null) {
      fragmentContextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper per call makes inflated views see this fragment's context rather than the
    // activity's.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final void inject() {
    if (!injected) {
      // Guarded by the flag, so a second attach does not inject again.
      injected = true;
      ((StandingsDetailComposeFragment_GeneratedInjector) generatedComponent()).injectFragment(((StandingsDetailComposeFragment) this));
    }
  }
}
