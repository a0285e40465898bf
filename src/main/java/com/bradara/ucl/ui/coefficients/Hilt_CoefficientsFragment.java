/*
 * Adds Hilt member injection for CoefficientsFragment on top of ComposeScreenFragment. Attaching
 * calls the superclass first so the base context exists before it is wrapped. Then
 * ensureContextWrapper caches one FragmentContextWrapper, and inject runs
 * CoefficientsFragment_GeneratedInjector once. getContext returns the cached wrapper, and
 * onGetLayoutInflater clones the inflater into a fresh one. onAttach(Context) is the only override
 * here not marked final.
 */
package com.bradara.ucl.ui.coefficients;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bradara.ucl.ui.base.ComposeScreenFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_CoefficientsFragment extends ComposeScreenFragment {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextWrapperInjected = false;

  /**
   * Guards inject so the generated injector runs at most once per instance, even across several
   * onAttach calls.
   */
  public boolean componentInjected = false;

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextWrapperInjected) {
      return null;
    } else {
      ensureContextWrapper();
      return contextWrapper;
    }
  }

  @Override
  public final void inject() {
    if (!componentInjected) {
      componentInjected = true;
      ((CoefficientsFragment_GeneratedInjector)generatedComponent()).injectCoefficientsFragment(((CoefficientsFragment) this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      // Captured once, together with the wrapper; a true value lets getContext keep returning the
      // wrapper after super.getContext() turns null.
      contextWrapperInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // The check holds when no earlier wrapper exists or when findActivity on that wrapper returns
    // the activity now being attached.
    Preconditions.a(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
