/*
 * Adds Hilt injection and context wrapping to the home feed fragment. On attach, through either
 * overload, it builds one FragmentContextWrapper over the host context and then calls inject(),
 * which casts the inherited generatedComponent() to HomeFeedFragmentV2_GeneratedInjector.
 * getContext() returns that wrapper. onGetLayoutInflater() clones the inflater into a new wrapper
 * on each call, so inflated views carry this fragment.
 */
package com.bradara.ucl.ui.homefeed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bradara.ucl.ui.base.ComposeScreenFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_HomeFeedFragmentV2 extends ComposeScreenFragment {
  public ViewComponentManager.FragmentContextWrapper contextWrapper17;
  
  public boolean contextFixed14;
  
  public boolean injected22;
  
  public Hilt_HomeFeedFragmentV2() {
    this.contextFixed14 = false;
    this.injected22 = false;
  }
  
  /**
   * Runs only while no wrapper exists, so the first host context seen is the one wrapped and the
   * fix flag is read only once.
   */
  public final void ensureContextWrapper17() {
    if (this.contextWrapper17 == null) {
      Context parent = super.getContext();
      this.contextWrapper17 = new ViewComponentManager.FragmentContextWrapper(parent, this);
      this.contextFixed14 = FragmentGetContextFix.isFragmentGetContextFixDisabled(
          super.getContext());
    } 
  }
  
  @Override
  public final void inject() {
    // injected22 is set before injecting, so the Context and Activity attach callbacks together
    // inject only once.
    if (!this.injected22) {
      this.injected22 = true;
      ((HomeFeedFragmentV2_GeneratedInjector)generatedComponent()).injectHomeFeedFragmentV2(
          (HomeFeedFragmentV2)this);
    } 
  }
  
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !this.contextFixed14)
      return null; 
    ensureContextWrapper17();
    return this.contextWrapper17;
  }
  
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper17();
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
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper17;
    Preconditions.a((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == paramActivity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper17();
    inject();
  }
}
