/*
 * Hooks GoalCelebrationDebugComposeFragment into Hilt by extending ComposeScreenFragment. Each
 * onAttach overload lets the superclass attach first. Then ensureContextWrapper lazily creates one
 * FragmentContextWrapper and reads the Hilt context flag, and inject runs the generated injector a
 * single time. getContext and onGetLayoutInflater pass that wrapping on to callers and to inflated
 * views.
 */
package com.bradara.ucl.ui.debug.goalcelebration;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bradara.ucl.ui.base.ComposeScreenFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_GoalCelebrationDebugComposeFragment extends ComposeScreenFragment {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextWrapperInjected = false;

  public boolean componentInjected = false;

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextWrapperInjected) {
      return null;
    } else {
      ensureContextWrapper();
      return contextWrapper;
    }
  }

  @Override
  public final void inject() {
    if (!componentInjected) {
      // Marking before calling means a repeated inject, including one reached during injection,
      // returns at once.
      componentInjected = true;
      ((GoalCelebrationDebugComposeFragment_GeneratedInjector)generatedComponent()).injectGoalCelebrationDebugComposeFragment(((GoalCelebrationDebugComposeFragment) this));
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
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext copies the inflater with a new wrapper that carries this fragment, and
    // inflated views receive that wrapper as their context.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      contextWrapperInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // The earlier wrapper, if any, must resolve to this same activity; a fragment re-attached to
    // another activity fails the check, as the message says.
    Preconditions.a(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
