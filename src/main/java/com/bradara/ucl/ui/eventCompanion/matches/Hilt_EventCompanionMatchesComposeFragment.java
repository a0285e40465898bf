/*
 * Base class for EventCompanionMatchesComposeFragment that supplies a FragmentContextWrapper as
 * the fragment's context and performs member injection through
 * EventCompanionMatchesComposeFragment_GeneratedInjector. Either onAttach overload creates the
 * wrapper if it is absent and then injects. getContext and onGetLayoutInflater hand out wrapped
 * contexts, and the contextWrapper, contextFixed and injected fields carry that state across
 * calls.
 */
package com.bradara.ucl.ui.eventCompanion.matches;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bradara.ucl.ui.base.ComposeScreenFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_EventCompanionMatchesComposeFragment extends ComposeScreenFragment {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextFixed = false;

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // With no base context the result is null unless contextFixed is true, in which case the
    // wrapper made earlier is still returned.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      // contextFixed is computed once, from the base context at the moment the wrapper is created,
      // and is never reset.
      contextFixed = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((EventCompanionMatchesComposeFragment_GeneratedInjector) generatedComponent()).inject(((EventCompanionMatchesComposeFragment) this));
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
    // The check passes on the first attach because no wrapper exists yet. On later attaches it
    // compares FragmentComponentManager.b of the wrapper with the new activity.
    Preconditions.a(wrapper == null || FragmentComponentManager.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater;
    inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }
}
