/*
 * Lets ElriFenFavTeamDialogFragment, a bottom sheet dialog, take part in Hilt injection. The
 * component manager is created on the first generatedComponent() call and reused after that. Each
 * onAttach overload builds the context wrapper first and then injects through
 * ElriFenFavTeamDialogFragment_GeneratedInjector, guarded by a flag both overloads share.
 * onGetLayoutInflater() clones the inflater into a new fragment-bound wrapper on every call.
 */
package com.bradara.ucl.ui.homefeed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Base for ElriFenFavTeamDialogFragment. It owns its component manager, wraps its context,
 * injects on first attach and supplies a Hilt view model factory.
 */
public abstract class Hilt_ElriFenFavTeamDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  
  /**
   * The field is volatile so that a thread seeing a non-null manager also sees it fully built. It
   * is paired with componentManagerLock for double-checked creation.
   */
  public volatile FragmentComponentManager componentManager;
  
  public final Object componentManagerLock = new Object();
  
  public boolean contextFixed;
  
  public boolean injected;
  
  public Hilt_ElriFenFavTeamDialogFragment() {
    this.contextFixed = false;
    this.injected = false;
  }
  
  public final void ensureContextWrapper() {
    if (this.contextWrapper == null) {
      Context parent = super.getContext();
      this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(parent, this);
      this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(
          super.getContext());
    } 
  }
  
  @Override
  public final Object generatedComponent() {
    // The unsynchronized check skips the lock once the manager exists. The second check inside the
    // lock stops two threads that both saw null from creating two managers.
    if (this.componentManager == null)
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null)
          this.componentManager = new FragmentComponentManager(this); 
      }  
    return this.componentManager.generatedComponent();
  }
  
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !this.contextFixed)
      return null; 
    ensureContextWrapper();
    return this.contextWrapper;
  }
  
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass's default factory is passed to DefaultViewModelFactories, which wraps it
    // together with this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Setting the flag before injecting keeps a second onAttach call, from either overload, from
    // injecting again.
    if (!this.injected) {
      this.injected = true;
      ((ElriFenFavTeamDialogFragment_GeneratedInjector)generatedComponent()).injectElriFenFavTeamDialogFragment(
          (ElriFenFavTeamDialogFragment)this);
    } 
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
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // The condition holds only when no wrapper exists yet, or when the existing wrapper resolves
    // to the activity now being attached.
    Preconditions.a((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == paramActivity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!this.injected) {
      this.injected = true;
      ((ElriFenFavTeamDialogFragment_GeneratedInjector)generatedComponent()).injectElriFenFavTeamDialogFragment(
          (ElriFenFavTeamDialogFragment)this);
    } 
  }
}
