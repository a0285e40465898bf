/*
 * Gives the history hub fragment a context wrapper tied to the fragment and injects the fragment
 * once when it attaches. Both onAttach overloads create the wrapper first and then call inject().
 * inject() reaches the component through the inherited generatedComponent() and the
 * HistoryHubFragment_GeneratedInjector entry point. getContext() and onGetLayoutInflater() hand
 * out fragment-bound wrappers instead of the raw host context.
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

public abstract class Hilt_HistoryHubFragment extends ComposeScreenFragment {
  public ViewComponentManager.FragmentContextWrapper contextWrapper15;
  /**
   * Holds the result of isFragmentGetContextFixDisabled, read once when the wrapper is built.
   * While it is false, getContext() returns null whenever the fragment has no host context.
   */
  public boolean contextFixed12;
  public boolean injected20;
  
  public Hilt_HistoryHubFragment() {
    this.contextFixed12 = false;
    this.injected20 = false;
  }
  
  public final void ensureContextWrapper15() {
    if (this.contextWrapper15 == null) {
      Context parent = super.getContext();
      this.contextWrapper15 = new ViewComponentManager.FragmentContextWrapper(parent, this);
      this.contextFixed12 = FragmentGetContextFix.isFragmentGetContextFixDisabled(
          super.getContext());
    } 
  }
  
  @Override
  public final void inject() {
    // The flag is set before the call, so when both onAttach overloads run for one attach the
    // fragment is still injected only once.
    if (!this.injected20) {
      this.injected20 = true;
      ((HistoryHubFragment_GeneratedInjector)generatedComponent()).injectHistoryHubFragment(
          (HistoryHubFragment)this);
    } 
  }
  
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !this.contextFixed12)
      return null; 
    ensureContextWrapper15();
    return this.contextWrapper15;
  }
  
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper15();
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
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper15;
    Preconditions.a((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == paramActivity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper15();
    inject();
  }
}
