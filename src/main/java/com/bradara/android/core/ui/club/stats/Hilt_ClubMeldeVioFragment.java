/*
 * Both onAttach overloads build the context wrapper once and, on the first attach only, cast
 * generatedComponent() to the entry point and call injectStatsFragment. generatedComponent lazily
 * creates one FragmentComponentManager and returns its component. getContext and
 * onGetLayoutInflater hand callers wrapped contexts tied to this fragment.
 */
package com.bradara.android.core.ui.club.stats;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for ClubMeldeVioFragment that owns its component manager, wraps the context and
 * routes default ViewModel creation through Hilt.
 */
public abstract class Hilt_ClubMeldeVioFragment extends Fragment implements GeneratedComponentManagerHolder {
  public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;

  /**
   * Set true before injectStatsFragment runs, so later onAttach calls from either overload skip
   * injection.
   */
  public boolean componentInjected;

  /**
   * Marked volatile so a thread that sees a non-null manager outside the lock also sees it fully
   * constructed.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Monitor for the one-time creation of componentManager; it is final so all threads synchronize
   * on the same object.
   */
  public final Object componentLock = new Object();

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
    if (!componentInjected) {
      componentInjected = true;
      ((ClubMeldeVioFragment_GeneratedInjector) generatedComponent()).injectStatsFragment((ClubMeldeVioFragment) this);
    }
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = fragmentContextWrapper;
    // True on first attach, or when the activity behind the existing wrapper is this activity; a
    // different activity yields false.
    Preconditions.a(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!componentInjected) {
      componentInjected = true;
      ((ClubMeldeVioFragment_GeneratedInjector) generatedComponent()).injectStatsFragment((ClubMeldeVioFragment) this);
    }
  }

  @Override
  public final Context getContext() {
    // When detached, this returns null if the fix flag was captured as true; otherwise it
    // returns the cached wrapper even after detach.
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
  public final Object generatedComponent() {
    // Double-checked locking: the unsynchronized check skips the lock once the manager exists, and
    // the second check inside stops two racing threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass's default factory to Hilt's DefaultViewModelFactories, which returns
    // the factory used for ViewModels requested without an explicit one.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
