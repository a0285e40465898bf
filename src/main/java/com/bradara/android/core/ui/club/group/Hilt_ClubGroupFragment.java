/*
 * Base fragment that connects ClubGroupFragment to Hilt. On attach it first builds a context
 * wrapper, then injects the fragment once through a lazily created fragment component. getContext
 * and onGetLayoutInflater hand out FragmentContextWrapper instances so callers and inflated views
 * see a context tied to this fragment, and the default view model factory is routed through Hilt's
 * fragment factory. Both onAttach overloads share the injected flag and the cached wrapper, so
 * repeated attaches neither inject again nor rebuild the wrapper.
 */
package com.bradara.android.core.ui.club.group;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ClubGroupFragment extends Fragment implements GeneratedComponentManagerHolder {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Set before inject runs, so a later call to either onAttach overload skips injection.
   */
  public boolean injected = false;

  /**
   * Captured once, together with the wrapper, and decides whether getContext returns null after
   * detach.
   */
  public boolean contextFixApplied;

  /**
   * volatile so the unlocked first null check in generatedComponent sees a fully constructed
   * manager published by another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final Context getContext() {
    // Once the fix flag is set, a detached fragment reports null. Otherwise the cached wrapper is
    // returned even after detach.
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
    if (!injected) {
      injected = true;
      ((ClubGroupFragment_GeneratedInjector) generatedComponent()).inject((ClubGroupFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Preconditions.a is given the condition that no wrapper exists yet or that the existing
    // wrapper resolves to this same activity; a fragment reattached to a different activity fails
    // it.
    Preconditions.a(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((ClubGroupFragment_GeneratedInjector) generatedComponent()).inject((ClubGroupFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call clones the inflater into a fresh wrapper, so views inflated for this fragment get
    // a context that carries the fragment.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      // Read only when the wrapper is first built, so the flag stays fixed for the life of this
      // fragment instance.
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixEnabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Lazily creates the component manager with double-checked locking
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory is built around the default factory from super rather than replacing
    // it outright.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
