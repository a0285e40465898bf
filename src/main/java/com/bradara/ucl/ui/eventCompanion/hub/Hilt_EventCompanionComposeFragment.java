/*
 * Base class for EventCompanionComposeFragment. It wraps the fragment's context in a
 * FragmentContextWrapper, and on attach it builds that wrapper once and runs member injection once
 * through EventCompanionComposeFragment_GeneratedInjector. getContext, both onAttach overloads and
 * onGetLayoutInflater share the contextWrapper, contextFixed and injected fields.
 */
package com.bradara.ucl.ui.eventCompanion.hub;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bradara.ucl.ui.base.ComposeScreenFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_EventCompanionComposeFragment extends ComposeScreenFragment {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextFixed = false;

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Returns null only while the base context is null and contextFixed is false. contextFixed
    // becomes true only inside ensureContextWrapper, after the wrapper exists, so the other path
    // never returns a null wrapper.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  public final void inject() {
    if (!injected) {
      // injected is set before the injector call, so a second attach, or a call that throws, never
      // injects twice.
      injected = true;
      ((EventCompanionComposeFragment_GeneratedInjector) generatedComponent()).inject(((EventCompanionComposeFragment) this));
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
    // The condition holds on the first attach, because no wrapper exists yet.
    Preconditions.a(wrapper == null || FragmentComponentManager.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater;
    inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the returned inflater in a new FragmentContextWrapper rather than reusing
    // contextWrapper.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }
}
