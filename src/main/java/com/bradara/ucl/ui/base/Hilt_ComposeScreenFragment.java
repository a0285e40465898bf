/*
 * Gives ComposeScreenFragment Hilt member injection and a context wrapped in
 * FragmentContextWrapper, on top of BaseFragment. Each onAttach overload calls the superclass and
 * builds the cached wrapper through ensureContextWrapper. It then injects once through
 * ComposeScreenFragment_GeneratedInjector. Only ensureContextWrapper is final here, so subclasses
 * may override getContext, inject, onAttach and onGetLayoutInflater.
 */
package com.bradara.ucl.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bradara.android.core.ui.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ComposeScreenFragment extends BaseFragment {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextWrapperInjected = false;

  public boolean componentInjected = false;

  @Override
  public Context getContext() {
    // Returns null when there is no base context and the Hilt flag left contextWrapperInjected
    // false; otherwise the wrapper is made on demand and returned.
    if (super.getContext() == null && !contextWrapperInjected) {
      return null;
    } else {
      ensureContextWrapper();
      return contextWrapper;
    }
  }

  @Override
  public void inject() {
    if (!componentInjected) {
      // The flag is set before the injector runs, so any later onAttach skips injection.
      componentInjected = true;
      ((ComposeScreenFragment_GeneratedInjector)generatedComponent()).injectComposeScreenFragment(((ComposeScreenFragment) this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is made on each call, built from the inflater rather than the cached
    // contextWrapper.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      contextWrapperInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    Preconditions.a(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
