/*
 * Wraps the season hub fragment's host context in a fragment-bound wrapper and injects the
 * fragment once on attach. Each onAttach overload calls super, builds the wrapper if it is
 * missing, then calls inject(), which casts the inherited generatedComponent() to
 * HistorySeasonHubFragment_GeneratedInjector. Once made, the wrapper is kept for the life of the
 * instance, and getContext() returns it.
 */
package com.bradara.ucl.ui.history;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bradara.ucl.ui.base.ComposeScreenFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_HistorySeasonHubFragment extends ComposeScreenFragment {
  public ViewComponentManager.FragmentContextWrapper contextWrapper16;
  
  public boolean contextFixed13;
  
  public boolean injected21;
  
  public Hilt_HistorySeasonHubFragment() {
    this.contextFixed13 = false;
    this.injected21 = false;
  }
  
  public final void ensureContextWrapper16() {
    if (this.contextWrapper16 == null) {
      Context parent = super.getContext();
      this.contextWrapper16 = new ViewComponentManager.FragmentContextWrapper(parent, this);
      this.contextFixed13 = FragmentGetContextFix.isFragmentGetContextFixDisabled(
          super.getContext());
    } 
  }
  
  @Override
  public final void inject() {
    if (!this.injected21) {
      this.injected21 = true;
      ((HistorySeasonHubFragment_GeneratedInjector)generatedComponent()).injectHistorySeasonHubFragment(
          (HistorySeasonHubFragment)this);
    } 
  }
  
  @Override
  public final Context getContext() {
    // Before the first attach the flag is false, so a missing host context yields null. Once the
    // flag is true, the stored wrapper is returned even after the host context is gone.
    if (super.getContext() == null && !this.contextFixed13)
      return null; 
    ensureContextWrapper16();
    return this.contextWrapper16;
  }
  
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper16();
    inject();
  }
  
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle paramBundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(paramBundle);
    return inflater
      .cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }
  
  @Override
  public final void onAttach(Activity paramActivity) {
    super.onAttach(paramActivity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper16;
    // The condition holds when no wrapper exists yet, or when the existing wrapper's activity is
    // the one now being attached.
    Preconditions.a((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == paramActivity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper16();
    inject();
  }
}
