/*
 * Gives EventCompanionOnboardingComposeFragment a wrapped context and one-time member injection
 * via EventCompanionOnboardingComposeFragment_GeneratedInjector. The wrapper is built on first
 * attach, or on the first getContext that has a base context, and is then reused. In each onAttach
 * overload, injection follows wrapper creation and is guarded by the injected flag.
 */
package com.bradara.ucl.ui.eventcompaniononboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bradara.ucl.ui.base.ComposeScreenFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_EventCompanionOnboardingComposeFragment extends ComposeScreenFragment {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextFixed = false;

  public boolean injected = false;

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public final void ensureContextWrapper() {
    // Builds at most once: later calls see a non-null contextWrapper and skip both the wrapper and
    // the contextFixed update.
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  public final void inject() {
    if (!injected) {
      // The flag is set first, then inject runs. Both onAttach overloads call inject, and the flag
      // keeps injection to a single run per instance.
      injected = true;
      ((EventCompanionOnboardingComposeFragment_GeneratedInjector) generatedComponent()).inject(((EventCompanionOnboardingComposeFragment) this));
    }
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
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    Preconditions.a(wrapper == null || FragmentComponentManager.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater;
    inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater wrapper is created fresh on each call and is separate from contextWrapper.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }
}
