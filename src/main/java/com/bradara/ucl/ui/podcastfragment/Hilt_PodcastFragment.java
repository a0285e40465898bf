/*
 * Supplies the PodcastFragment base with a context wrapper and one-time member injection.
 * ensureContextWrapper creates contextWrapper on first need, and both onAttach overloads then call
 * inject, where the injected flag stops repeat calls. getContext returns the wrapper once it is
 * built. onGetLayoutInflater clones the parent inflater around a new wrapper.
 */
package com.bradara.ucl.ui.podcastfragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bradara.ucl.ui.base.ComposeScreenFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PodcastFragment extends ComposeScreenFragment {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextFixApplied = false;

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Before any wrapper exists, for example ahead of onAttach, super.getContext() is null and
    // contextFixApplied is false, so this returns null. Once the flag is true, the old wrapper is
    // still returned even if the host context is gone.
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
    // The flag is set before injecting, so a second onAttach through either overload skips
    // injection.
    if (!injected) {
      injected = true;
      ((PodcastFragment_GeneratedInjector) generatedComponent()).injectPodcastFragment((PodcastFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater i = super.onGetLayoutInflater(savedInstanceState);
    return i.cloneInContext(new ViewComponentManager.FragmentContextWrapper(i, this));
  }
}
